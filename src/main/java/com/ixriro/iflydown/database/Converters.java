/*
 * Converts the object-valued download columns to and from text: the download type enum by its
 * constant name, and Format, format lists and the audio and video preferences as JSON through one
 * shared Gson instance. Each pair of methods is symmetric, so a value written by a to-string
 * method reads back through the matching string-to method.
 */
package com.ixriro.iflydown.database;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriro.iflydown.database.models.AudioPreferences;
import com.ixriro.iflydown.database.models.Format;
import com.ixriro.iflydown.database.models.VideoPreferences;
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Room type converters for the columns that hold objects. The download type is stored by its
 * name, everything else as Gson JSON. A null column converts to null and back.
 */
public final class Converters {
    private static final Gson gson = new Gson();
    /**
     * The TypeToken keeps the element type that erasure would drop; with a plain ArrayList class,
     * Gson would fill the list with maps instead of Format objects.
     */
    private static final Type listOfFormatsType = new TypeToken<ArrayList<Format>>() {}.getType();

    public static DownloadViewModel.Type stringToType(String value) {
        // valueOf throws IllegalArgumentException for a name that is not a constant, so renaming a
        // constant leaves rows stored under the old name unreadable.
        return value == null ? null : DownloadViewModel.Type.valueOf(value);
    }

    public static String typeToString(DownloadViewModel.Type type) {
        return type == null ? null : type.name();
    }

    public static Format stringToFormat(String value) {
        // Gson returns null for a null string, so this side needs no explicit check.
        return gson.fromJson(value, Format.class);
    }

    public static String formatToString(Format format) {
        return format == null ? null : gson.toJson(format);
    }

    public static ArrayList<Format> stringToListOfFormats(String value) {
        return gson.fromJson(value, listOfFormatsType);
    }

    public static String listOfFormatsToString(List<Format> formats) {
        return formats == null ? null : gson.toJson(formats);
    }

    public static AudioPreferences stringToAudioPreferences(String value) {
        return gson.fromJson(value, AudioPreferences.class);
    }

    public static String audioPreferencesToString(AudioPreferences preferences) {
        return preferences == null ? null : gson.toJson(preferences);
    }

    public static VideoPreferences stringToVideoPreferences(String value) {
        return gson.fromJson(value, VideoPreferences.class);
    }

    public static String videoPreferencesToString(VideoPreferences preferences) {
        return preferences == null ? null : gson.toJson(preferences);
    }
}
