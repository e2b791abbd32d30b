/*
 * Shadows DownloadManager.Request so a download can target any public directory name. The
 * directory is created first, and the file is then handed to the request's base-directory setter.
 */
package com.lanleria.android;

import android.app.DownloadManager;
import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;

/**
 * DownloadManager.Request as Android runs it for an app with legacy storage (targetSdkVersion
 * below 29, as this one): any public directory name is made and used. Robolectric's own shadow
 * takes only the standard names, as for apps that target Android 10 or later.
 */
@Implements(DownloadManager.Request.class)
public class ShadowLegacyDownloadRequest extends ShadowDownloadManager.ShadowRequest {
    @RealObject
    private DownloadManager.Request request;

    @Implementation
    @Override
    protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
        File dir = Environment.getExternalStoragePublicDirectory(dirType);
        // mkdirs leaves an existing directory alone, so repeated downloads into the same directory
        // work.
        dir.mkdirs();
        setDestinationFromBase(dir, subPath);
        // Returns the real request, so the builder-style chaining that callers use keeps working.
        return request;
    }
}
