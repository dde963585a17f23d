/*
 * Picks one image and passes it on: the picker opens once, its result either starts MainActivity
 * or is dropped, and the launcher then always finishes.
 */
package com.beltetor.Image_Cartoon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/*
 * Launcher: asks the system for a picture and opens MainActivity on it, handing the picture's URI
 * string over as the "Imagepath" extra.
 */
public class StartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null only on a first start, so a recreated launcher does not open a second picker.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            startActivity(new Intent(this, MainActivity.class).putExtra("Imagepath", data.getData().toString()));
        }
        finish();
    }
}
