/*
 * Shows an overlay listing fund companies in an indexed list; show adds it to the ll_container_out
 * frame and hide removes it. The view is inflated only on the first show, which also finds its
 * children, sets the listeners and starts observing the view model's companyList. A choice is
 * written into ViewConditionsPanel as fundCompany plus a display name, followed by a recount. The
 * title row stands for no company and clears both.
 */
package com.evlavo.fund.select;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.fund.select.mode.FundCompany;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.libindexbar.IndexableLayout;

import java.util.List;

/**
 * <p> Component to render the company selection for condition panel.
 * </p>
 */
class ViewConditionFundCompany extends ContractFundSelectList.ModuleView
{

    private View companyView;
    private ConstraintLayout titleLayout;
    private ImageView checkIcon;
    private TextView closeText;
    private TextView companyText;
    private IndexableLayout indexLayout;
    FundCompanyAdapter companyAdapter;

    /**
     * Returns if the overlay is already attached, so repeated calls add it only once.
     */
    void show(){

        if(null!=companyView &&companyView.isAttachedToWindow()){
            return;
        }
        if(null==companyView){
            companyView=inflateView();
            bindViews();
            bindListeners();
            observeCompanies();
        }

        FundCompany fundCompany=host.<ViewConditionsPanel>getModule(ViewConditionsPanel.class).fundCompany;
        // With no company chosen, the title text takes the accent colour and the check icon shows.
        companyText.setTextColor(null==fundCompany? ContextCompat.getColor(host.getActivity(),R.color.cl_5a6efa):ContextCompat.getColor(host.getActivity(),R.color.cl_2a3050));

        checkIcon.setVisibility(null==fundCompany? View.VISIBLE:View.GONE);
        companyAdapter.setSelectedCompany(fundCompany);
        scrollToSelected();

        ((FrameLayout)host.getActivity().findViewById(R.id.ll_container_out)).addView(companyView);
    }

    void hide(){
        if(null==companyView){
            return;
        }
        if(!companyView.isAttachedToWindow()){
            return;
        }
        ((FrameLayout)host.getActivity().findViewById(R.id.ll_container_out)).removeView(companyView);
    }

    /**
     * The view is inflated against the container, but show is what adds it.
     */
    private View inflateView(){
        return ItemViewInflater.inflateItem(R.layout.gm_condition_fund_company_list,
                (ViewGroup) host.getActivity().findViewById(R.id.ll_container_out));
    }

    void bindViews(){

        if(null==companyView){
            return;
        }
        titleLayout=companyView.findViewById(R.id.title_fund_company);
        checkIcon=        companyView.findViewById(R.id.iv_check);
        closeText=        companyView.findViewById(R.id.tv_close_fund_company);
        companyText=        companyView.findViewById(R.id.tv_fund_company);
        indexLayout= companyView.findViewById(R.id.il_index);

        indexLayout.setLayoutManager(new LinearLayoutManager(host.getActivity()));
        indexLayout.setOverlayStyle_MaterialDesign(ContextCompat.getColor(host.getActivity(),R.color.cl_878ba5));
        companyAdapter=new FundCompanyAdapter(host.getActivity());
        indexLayout.setAdapter(companyAdapter);
    }
    void bindListeners(){
        closeText.setOnClickListener(v->{
            hide();
        });
        // Tapping the title clears the company choice, then recounts and closes.
        titleLayout.setOnClickListener(v->{
            host.<ViewConditionsPanel>getModule(ViewConditionsPanel.class).setCompanyName("");
            host.<ViewConditionsPanel>getModule(ViewConditionsPanel.class).fundCompany=null;
            host.<ViewConditionsPanel>getModule(ViewConditionsPanel.class).refreshCount();
            hide();
        });

        // A tapped company becomes the panel's choice, with its jgjc as the name; the panel
        // recounts and the overlay closes.
        companyAdapter.setOnItemContentClickListener((view, nothing1, nothing2, company)->{
            host.<ViewConditionsPanel>getModule(ViewConditionsPanel.class).setCompanyName(company.jgjc);
            host.<ViewConditionsPanel>getModule(ViewConditionsPanel.class).fundCompany=company;
            host.<ViewConditionsPanel>getModule(ViewConditionsPanel.class).refreshCount();
            hide();
        });
    }

    /**
     * Holds 26 lowercase letters plus "#", used to turn a company's szm into a scroll offset.
     */
    String[] indexLetters={"a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r","s","t","u","v","w","x","y","z","#"};
    /**
     * An empty or null list is ignored, so the adapter keeps the data it already shows.
     */
    void observeCompanies(){
        host.getViewModel().bind(host.getViewModel().companyList)
                .subscribe((companies)->{
                    if(CollectionUtils.isEmpty(companies)){
                        return;
                    }
                    companyAdapter.setData(companies);
                });
    }

    /**
     * Scrolls to the view model's selectedCompany, not the panel's fundCompany. Its lowercased szm
     * gives letterIndex (0 when it is absent or unmatched), and the company's index in the adapter
     * data is added. For example, szm "C" and list index 10 scroll to position 2+10-1 = 11. No
     * scroll happens when the list is empty or the company is not in it.
     */
    void scrollToSelected(){
        List<FundCompany> list=companyAdapter.getData();
        FundCompany selectedCompany= host.getViewModel().selectedCompany;
        int letterIndex=0;
        for(int i=0;i<indexLetters.length;i++){
            if( null!=selectedCompany  && !TextUtils.isEmpty(selectedCompany.szm)&&
                    StringUtils.isEqual((Object)indexLetters[i],(Object)(selectedCompany.szm).toLowerCase())){
                letterIndex=i;
                break;
            }
        }
        if(!CollectionUtils.isEmpty(list) && null!=selectedCompany){
            for(int i=0;i<list.size();i++){
                if(StringUtils.isEqual((Object)(list.get(i).jgdm), (Object) selectedCompany.jgdm)){
                    ((LinearLayoutManager)(indexLayout.getRecyclerView().getLayoutManager())).scrollToPositionWithOffset(letterIndex+i -1,0);

                    break;
                }
            }
        }
    }

    /**
     * Resets the panel's company fields without asking for a recount.
     */
    void clearSelection(){
        host.<ViewConditionsPanel>getModule(ViewConditionsPanel.class).fundCompany=null;
        host.<ViewConditionsPanel>getModule(ViewConditionsPanel.class).setCompanyName("");
    }



    /**
     * Syncs the displayed name with fundCompany: its jgjc, or empty when no company is chosen.
     */
    public void refresh() {
        FundCompany fundCompany=host.<ViewConditionsPanel>getModule(ViewConditionsPanel.class).fundCompany;
        host.<ViewConditionsPanel>getModule(ViewConditionsPanel.class).setCompanyName(null==fundCompany?"":fundCompany.jgjc);
    }
}
