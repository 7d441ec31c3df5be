/*
 * Immutable serializable record of account state: a token, payment and subscription flags, a
 * subscription level, and text fields for billing date, user center and plan name. Each value is
 * fixed at construction and read back through a plain getter.
 */
package com.ixriro.iflydown.database.models;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public class AccountResultDataBean implements Serializable {
    public final static int $stable = 0;
    private final String token;
    private final boolean paySuccess;
    /**
     * No range is enforced, so negative or zero levels are stored as given.
     */
    private final int subscriptionLevel;
    /**
     * Kept as a String and never parsed, so getNextBillingDate returns whatever text the caller
     * supplied.
     */
    private final String nextBillingDate;
    private final String userCenter;
    private final String planName;
    private final boolean pro;
    private final boolean subscription;

    /**
     * The four String arguments are checked for null in the order token, nextBillingDate,
     * userCenter, planName, so the first null among them is the one reported. Empty strings pass,
     * and the boolean and int arguments take any value.
     */
    public AccountResultDataBean(@NotNull String token,
                                 boolean paySuccess,
                                 int subscriptionLevel,
                                 @NotNull String nextBillingDate,
                                 @NotNull String userCenter,
                                 @NotNull String planName,
                                 boolean pro,
                                 boolean subscription) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(nextBillingDate, "nextBillingDate");
        Intrinsics.checkNotNullParameter(userCenter, "userCenter");
        Intrinsics.checkNotNullParameter(planName, "planName");
        this.token = token;
        this.paySuccess = paySuccess;
        this.subscriptionLevel = subscriptionLevel;
        this.nextBillingDate = nextBillingDate;
        this.userCenter = userCenter;
        this.planName = planName;
        this.pro = pro;
        this.subscription = subscription;
    }

    @NotNull
    public String getNextBillingDate() {
        return nextBillingDate;
    }

    public boolean getPaySuccess() {
        return paySuccess;
    }

    @NotNull
    public String getPlanName() {
        return planName;
    }

    public boolean getPro() {
        return pro;
    }

    public boolean getSubscription() {
        return subscription;
    }

    public int getSubscriptionLevel() {
        return subscriptionLevel;
    }

    @NotNull
    public String getToken() {
        return token;
    }

    @NotNull
    public String getUserCenter() {
        return userCenter;
    }
}
