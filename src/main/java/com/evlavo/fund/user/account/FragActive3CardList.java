/*
 * Lists the current user's bank cards during account activation and sends the user into the
 * card-binding flow. initData requests the cards with this fragment as the network listener.
 * onReqNetFinished stores the result in UserCache and fills the list. Tapping a card that
 * BindUtils rejects launches binding with mode 3, and the add-card button launches mode 1. Any
 * LoginCallback result or the skip button finishes the fragment with a null bundle.
 */
package com.evlavo.fund.user.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.args.LoginResult;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.bind.BindUtils;
import com.evlavo.fund.user.entity.CardArgs;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.CustCards;
import com.evlavo.fund.user.transaction.bankmgr.BankCardAdapter;

import java.util.List;

/**
 * 账户激活,银行卡列表
 */
public class FragActive3CardList extends AbsHbFrag implements AdapterView.OnItemClickListener, LoginCallback, IReqNetFinished {

	private BankCardAdapter 		cardAdapter;
	private CardArgs 				cardArgs;
	private ListView     			cardListView;
	private CustCards 				custCards;
	
	/**
	 * Only onActivityResult checks this code.
	 */
	private int 					requestCodeCard=10;

	/**
	 * Builds the adapter only when both the response and its card list are non-null; otherwise the
	 * list keeps its earlier adapter, or none.
	 */
	private void setupAdapter(){
		if(custCards!=null){
			List<CustCard> custCards1=custCards.getCustCards();
			if(custCards1!=null){
				cardAdapter=new BankCardAdapter(getActivity(), custCards1);
				cardListView.setAdapter(cardAdapter); 
			}
		}
	
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 10 is handled here: the returned intent's extras become the bundle the
		// fragment finishes with.
		if (requestCode == requestCodeCard) {
			BundleBuilder.finish(this,BundleBuilder.fromIntent(data));
		}
	}

	@Override
	protected void initViews(View root, Bundle savedInstanceState) {
		cardListView=(ListView) root.findViewById(R.id.lv_choose_bankcard);
		cardListView.setOnItemClickListener(this);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// The reply arrives in onReqNetFinished, because this fragment is passed as the
		// IReqNetFinished listener.
		AccountApi.queryCustBankCards(UserCache.getCurrentUser().getHboneNo(), 1, this);
	}

	@Override
	public void onReqNetFinished(ReqResult<ReqNetOpt> res) {
		if(res.isSuccess()){
			custCards=(CustCards) res.mData;
			UserCache.updateCards(custCards, null);
			setupAdapter();
		}else{
			// On failure the cached cards are cleared and the error is recorded, while the list
			// view is left as it was.
			UserCache.updateCards((CustCards) null, res.mErr);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast holds because setupAdapter is the only place that sets this list's adapter, and
		// it fills it with CustCard items.
		CustCard custCard = (CustCard) parent.getItemAtPosition(position);
		cardArgs = new CardArgs(custCard.getBankCode(), custCard
				.getBankAcct(), custCard.getBankName(), custCard
				.getCustBankId());
		cardArgs.setCnapsNo(custCard.getBankRegionCode());
		// An invalid card opens binding with mode 3 for that card; a valid card only shows a
		// toast.
		if(!BindUtils.isCardValid(custCard)) {
			Bundle args =  BindUtils.createBindArgs(3,custCard);
			LoginNavigator.launch(getActivity(), args, 4, this, 1026);
		}else {
			showToast("这张卡有效",false);
		}
	}
	
	@Override
	public boolean onXmlBtClick(View v) {
		int id = v.getId();
		if (id == R.id.lay_add_new_card) {
			// Adding a new card uses mode 1 with no card and sets the IT_TYPE flag.
			Bundle args = BindUtils.createBindArgs(1,null);
			args.putBoolean("IT_TYPE",true);
			LoginNavigator.launch(getActivity(), args, 2, this, 1026);
		}else if(id==R.id.tv_not_bindcard){
			BundleBuilder.finish(this, null);
		}
		// The base handler still runs for every click, including the two handled above.
		return super.onXmlBtClick(v);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.frag_account_active3;
	}


	@Override
	public void onResult(int requestCode, Bundle params, LoginResult v) {
		// Every result from a launched flow ends this fragment the same way, whatever the request
		// code or outcome.
		BundleBuilder.finish(this, null);
	}
}
