/*
 * Declares four constants; their declaration order fixes each ordinal value.
 */
package com.ixriro.iflydown.ui.downloaddialog;

public enum FormatSorting {
    filesize, container, codec, id,
}
