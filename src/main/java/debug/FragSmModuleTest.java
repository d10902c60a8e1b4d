package debug;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.simu.R;

/**
 * The private-fund module's test page ("测试功能"), opened from SmAtyMain's floating button: a
 * list of the module's pages that the app's test page (wrapper.other.FragTest) opens, each by its
 * route.
 */
public class FragSmModuleTest extends AbsHbFrag implements AdapterView.OnItemClickListener {

    /** Title and route of each entry, in list order. */
    private static final String[][] ENTRIES = {
            {"风险评测", "/sm/FragSmKycStartPage"},
            {"风险测评结果", "/sm/FragSmKycResultPage"},
            {"热门项目", "/sm/FragStockProjectList"},
            {"收入/资产证明", "/sm/FragSmAssertUpload"},
    };

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_module_test;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        String[] titles = new String[ENTRIES.length];
        for (int i = 0; i < ENTRIES.length; i++) {
            titles[i] = ENTRIES[i][0];
        }
        ListView list = view.findViewById(R.id.lv_data);
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String[] entry = ENTRIES[position];
        Bundle args = "/sm/FragSmAssertUpload".equals(entry[1])
                ? BundleBuilder.of(entry[0], "IT_ENTITY", "") : BundleBuilder.of(entry[0]);
        RouterHelper.launchFrag(this, entry[1], args, 0);
    }
}
