/*
 * Builds a SimuBasicInfoBody from a hand-written parcel, hands it to the basic-info fragment as
 * IT_ENTITY, and reads the value text of three rows.
 */
package com.evlavo.fund.simu.archive;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.TextView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuBasicInfoBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The basic-info page shows the facts the archive page hands it, "--" for the ones it lacks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSMFundBasicInfoTest {

    @Test
    public void showsTheHandedOverFacts() {
        Parcel p = Parcel.obtain();
        // jjmc, fundType, jjzt, babh, clrq, then the rest empty
        p.writeString("测试私募一号");
        p.writeString("股票策略");
        p.writeString("运行中");
        p.writeString("SX1234");
        p.writeString("20200102");
        // Twelve nulls fill the fields after the first five, in the order the CREATOR reads them;
        // a value written out of that order would land in the wrong field.
        for (int i = 0; i < 12; i++) p.writeString(null);
        // Rewinds to the start, since reading begins at the current position and writing left it
        // at the end.
        p.setDataPosition(0);
        SimuBasicInfoBody body = SimuBasicInfoBody.CREATOR.createFromParcel(p);
        p.recycle();

        Bundle args = new Bundle();
        args.putParcelable("IT_ENTITY", body);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSMFundBasicInfo.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();

        assertEquals("测试私募一号", value(aty, R.id.lay_sm_fundname));
        // The stored eight-digit date is shown with dashes between year, month and day.
        assertEquals("2020-01-02", value(aty, R.id.lay_sm_funddate));
        // This row's field was written as null, so it shows the placeholder.
        assertEquals("--", value(aty, R.id.lay_sm_tuoguan_bank));
    }

    /**
     * Every row holds its own tv_info_value, so the lookup goes through the row id first to pick
     * the right one.
     */
    private static String value(AtyEmpty aty, int rowId) {
        return ((TextView) aty.findViewById(rowId).findViewById(R.id.tv_info_value)).getText().toString();
    }
}
