/*
 * Carries no instance fields, so every instance is empty and interchangeable.
 */
package com.ixriro.iflydown.database.models;

public class RequestOther {
    public final static int $stable = 0;
}
