/*
 * Opens FragSmAssertUpload with a JSON entity argument, with no backend running. It then hands the
 * page's onActivityResult a picture's address as if the gallery had returned it. It checks that
 * the counter moves from 0/5 to 1/5 and that the picker holds that address. The page is reached
 * through the activity's current fragment.
 */
package com.evlavo.fund.simu.upload;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.widget.pickview.ImageShowPickerView;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The asset-proof upload page counts the pictures picked from the gallery against its limit of five. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmAssertUploadTest {

    @Test
    public void aPickedPictureIsCountedAndShown() {
        Bundle args = new Bundle();
        // IT_ENTITY is a JSON object whose requestParams value is itself a JSON string, hence the
        // doubled escaping.
        args.putString("IT_ENTITY", "{\"url\":\"http://127.0.0.1/upload\",\"requestParams\":\"{\\\"type\\\":\\\"1\\\"}\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmAssertUpload.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        FragSmAssertUpload page = (FragSmAssertUpload) aty.getCurrentFragment();
        TextView count = aty.findViewById(R.id.tv_fb_upload_count);
        ImageShowPickerView picker = aty.findViewById(R.id.it_picker_view);
        assertEquals("0/5", count.getText().toString());

        // The result is delivered with request code 233 and RESULT_OK, carrying the picture's Uri
        // as its data.
        page.onActivityResult(233, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/DCIM/proof.jpg")));

        assertEquals("1/5", count.getText().toString());
        // The picker's first entry keeps the Uri's string as its path.
        assertEquals("file:///sdcard/DCIM/proof.jpg", picker.getDataList().get(0).getPath());
    }
}
