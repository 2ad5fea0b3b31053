/*
 * Gathers app and device facts as plain strings: package name, a fixed channel, ANDROID_ID, a
 * local IPv4 address, version name, model and OS release. Every method is static and keeps no
 * state. getDeviceId reads through InitApplication.getContext() instead of a passed context, so it
 * depends on that call returning a usable context.
 */
package com.evtara.sy.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.evtara.sy.InitApplication;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

/**
 * Facts about the app and the device that requests send along (version, channel, device id, IP).
 */
public class SystemUtil {

    /** The app's package name. */
    public static String getAppIdentifier(Context context) {
        return context.getPackageName();
    }

    /** The channel the app is distributed through. */
    public static String getChannel() {
        // The same value is returned on every call.
        return "official";
    }

    /** Settings.Secure.ANDROID_ID of this device. */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        return Settings.Secure.getString(InitApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The first non-loopback IPv4 address of the device's interfaces, or "127.0.0.1" if none. */
    public static String getIpAddress() {
        try {
            // null when the device has no interfaces at all.
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces != null) {
                // Interfaces and their addresses are walked in enumeration order, and the first
                // match is returned, so with several active networks the answer follows that
                // order.
                for (NetworkInterface networkInterface : Collections.list(interfaces)) {
                    for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                        // IPv6 addresses are skipped, as are loopback ones; any other IPv4
                        // address, link-local included, is accepted.
                        if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                            return address.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException e) {
            // The interfaces can't be read; answer the loopback address.
        }
        return "127.0.0.1";
    }

    /** versionName from the PackageManager, or "" if it can't be read. */
    public static String getVersionName(Context context) {
        try {
            // Flag 0 requests no extra package data; only versionName is read from the result.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getDeviceModel() {
        // Both values come from the platform's Build class and need no context.
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
