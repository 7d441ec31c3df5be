/*
 * Attribute id array for the DrawableTextView styleable, holding nine entries.
 */
package com.ixriro.base;

public abstract class R$styleable {
    public static final int[] DrawableTextView = {2130968578, 2130968714, 2130968715, 2130969391, 2130969392,
            2130969697, 2130969698, 2130970016, 2130970017};
}
