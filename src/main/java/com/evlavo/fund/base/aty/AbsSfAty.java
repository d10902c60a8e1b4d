package com.evlavo.fund.base.aty;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.widget.Toast;

import com.evlavo.lib.aty.AbsFrag;

/**
 * Base of the settings screens built from a preference xml (getXmlResId): it shows the
 * preferences under the screen's title and hands every preference's clicks and changes to the
 * subclass.
 */
public abstract class AbsSfAty extends PreferenceActivity
        implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {

    protected abstract int getXmlResId();

    protected abstract String getTitleText();

    /** A menu item or option chosen on this screen; true when handled. */
    public abstract boolean onOptionSelected(int id, int position);

    public abstract AbsFrag getCurrentFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getTitleText());
        addPreferencesFromResource(getXmlResId());
        listenTo(getPreferenceScreen());
    }

    private void listenTo(PreferenceGroup group) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            preference.setOnPreferenceClickListener(this);
            preference.setOnPreferenceChangeListener(this);
            if (preference instanceof PreferenceGroup) {
                listenTo((PreferenceGroup) preference);
            }
        }
    }

    public void showTip(String msg, boolean longTime) {
        Toast.makeText(this, msg, longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
