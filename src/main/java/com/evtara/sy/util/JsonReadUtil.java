/*
 * Reads a text file from the app's assets into one string, appending lines with no separator so
 * line breaks are dropped; a missing file or read error is logged and returns whatever was read so
 * far, possibly an empty string, and try-with-resources closes both streams.
 */
package com.evtara.sy.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class JsonReadUtil {

    public static String readAssetText(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        //得到资源中的asset数据流
        AssetManager assetManager = context.getAssets();
        try (InputStream inputStream = assetManager.open(fileName);
             BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
