/*
 * Wraps one private SharedPreferences file behind a lazily created shared instance, choosing the
 * typed call from the runtime class of the value. putValue accepts String, Boolean, Integer, Long
 * or Float and commits at once; getValue uses the class of the default to pick the matching
 * getter.
 */
package com.evtara.sy.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpManager {
    public static SpManager instance;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public SpManager(Context context){
        preferences = context.getSharedPreferences("SP_NAME",Context.MODE_PRIVATE);
        // One editor is created here and reused by every putValue call.
        editor = preferences.edit();
    }

    /**
     * The first caller's context opens the file; later calls return the same object and ignore
     * their context.
     */
    public static SpManager getInstance(Context context){
        if(instance == null){
            synchronized (SpManager.class){
                // Checked again inside the lock so two threads that both saw null don't each build
                // an instance.
                if(instance == null){
                    instance = new SpManager(context);
                }
            }
        }
        return instance;
    }

    public void putValue(String key, Object value) {
        if (editor == null) {
            throw new NullPointerException("editor is  null !");
        }
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }else if(value instanceof Float){
            editor.putFloat(key, (Float) value);
        }else {
            // Any other type, null included, throws before anything is staged.
            throw new RuntimeException("save type  just only  String ,Boolean,Integer,Long!");
        }
        // commit writes synchronously on the calling thread, so the value is stored when putValue
        // returns.
        editor.commit();
    }

    /**
     * Reading a key stored under another type makes the SharedPreferences getter throw
     * ClassCastException.
     */
    public Object getValue(String key, Object defValue) {
        if (defValue instanceof String) {
            return preferences.getString(key, (String) defValue);
        } else if (defValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return preferences.getLong(key, (Long) defValue);
        }else if(defValue instanceof Float){
            return preferences.getFloat(key, (Float) defValue);
        }
        // A null default, or one of another type, returns null without reading the key.
        return null;
    }
}
