package com.android.businesslibrary.update;

/**
 * Told when the update check finishes, with which dialog the result is for.
 */
public interface IGetUpdateListener {

     void  getUpdataComplete( DIALOG_FLAG type);

     // dialog tag
     enum DIALOG_FLAG {
          UPDATE, AD
     }

}
