package com.ixriro.iflydown.database.dao;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import androidx.core.provider.FontRequest;
import androidx.room.RoomDatabase;

import com.ixriro.iflydown.R;
import com.google.android.material.R$styleable;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.firebase.crashlytics.internal.DevelopmentPlatformProvider;

import java.util.ArrayList;

import kotlin.LazyKt__LazyKt;

import okio.Utf8;

/**
 * Fields are typed Object because each constructor stores different kinds of values in them. A
 * cast at a use site must match the constructor that built the instance.
 */
public final class AccountDao_Impl implements AccountDao {
    public Object __db;
    public Object __insertionAdapterOfAccountItem;
    public Object __updateAdapterOfAccountItem;
    public Object __preparedStmtOfDeleteAll;
    public Object __preparedStmtOfEmptyUser;
    public Object __preparedStmtOfEmptyAllUser;
    public Object __preparedStmtOfUpdateUserPro;
    public Object __preparedStmtOfUpdateUserLoginState;

    /**
     * Each shared statement is one AccountDao_Impl$3, and its second argument picks the SQL: 0
     * through 4, in field order.
     */
    public AccountDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Both adapters use variant 1 of the CookieDao_Impl helpers.
        this.__insertionAdapterOfAccountItem = new CookieDao_Impl$1(this, __db, 1);
        this.__updateAdapterOfAccountItem = new CookieDao_Impl$2(this, __db, 1);
        this.__preparedStmtOfDeleteAll = new AccountDao_Impl$3(__db, 0);
        this.__preparedStmtOfEmptyUser = new AccountDao_Impl$3(__db, 1);
        this.__preparedStmtOfEmptyAllUser = new AccountDao_Impl$3(__db, 2);
        this.__preparedStmtOfUpdateUserPro = new AccountDao_Impl$3(__db, 3);
        this.__preparedStmtOfUpdateUserLoginState = new AccountDao_Impl$3(__db, 4);
    }

    // Reads the styles of the material calendar theme attribute into the fields.
    public AccountDao_Impl(Context context) {
        // Looks up the theme's calendar style and reads it through the MaterialCalendar styleable
        // indices.
        TypedArray array = context.obtainStyledAttributes(Utf8.resolveTypedValueOrThrow(context,
                R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()).data,
                R$styleable.MaterialCalendar);
        // A missing resource id falls back to 0, the default passed to getResourceId.
        this.__db = FontRequest.create(context, array.getResourceId(4, 0));
        this.__preparedStmtOfUpdateUserPro = FontRequest.create(context, array.getResourceId(2, 0));
        this.__insertionAdapterOfAccountItem = FontRequest.create(context, array.getResourceId(3, 0));
        this.__updateAdapterOfAccountItem = FontRequest.create(context, array.getResourceId(5, 0));
        ColorStateList colorStateList = LazyKt__LazyKt.getColorStateList(context, array, 7);
        this.__preparedStmtOfDeleteAll = FontRequest.create(context, array.getResourceId(9, 0));
        this.__preparedStmtOfEmptyUser = FontRequest.create(context, array.getResourceId(8, 0));
        this.__preparedStmtOfEmptyAllUser = FontRequest.create(context, array.getResourceId(10, 0));
        // The paint takes only the default color of the state list; other states are ignored.
        Paint paint = new Paint();
        this.__preparedStmtOfUpdateUserLoginState = paint;
        paint.setColor(colorStateList.getDefaultColor());
        // Recycled last, after every index has been read, because a TypedArray must not be read
        // after recycle.
        array.recycle();
    }

    /**
     * Stores the arguments unchanged; the list ends up in the update-adapter field.
     */
    public AccountDao_Impl(String firstValue, String secondValue, ArrayList values, String thirdValue,
            String fourthValue, String fifthValue, String sixthValue, DevelopmentPlatformProvider provider) {
        this.__db = firstValue;
        this.__insertionAdapterOfAccountItem = secondValue;
        this.__updateAdapterOfAccountItem = values;
        this.__preparedStmtOfDeleteAll = thirdValue;
        this.__preparedStmtOfEmptyUser = fourthValue;
        this.__preparedStmtOfEmptyAllUser = fifthValue;
        this.__preparedStmtOfUpdateUserPro = sixthValue;
        this.__preparedStmtOfUpdateUserLoginState = provider;
    }
}
