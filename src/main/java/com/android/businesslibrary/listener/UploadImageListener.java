/*
 * Receives an image upload result: the URL on success, otherwise a failure call.
 */
package com.android.businesslibrary.listener;

public interface UploadImageListener {
    void uploadImageSuccess(String url);

    void uploadImageFailed();
}
