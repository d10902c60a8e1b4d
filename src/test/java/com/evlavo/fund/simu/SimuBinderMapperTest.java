/*
 * Inflates a layout of this module through DataBindingUtil and checks that the generated binding
 * implementation comes back, showing that the module's binding mapper resolves that layout.
 */
package com.evlavo.fund.simu;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import com.evlavo.fund.simu.databinding.FragSmPkToolsLayoutBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimuBinderMapperTest {
    @Test
    public void simuLayoutInflatesItsBinding() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // A null parent with attach false inflates the layout on its own.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.frag_sm_pk_tools_layout, null, false);
        assertTrue(binding instanceof FragSmPkToolsLayoutBindingImpl);
    }
}
