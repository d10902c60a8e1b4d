/*
 * Supplies sort settings and list rows to its view. loadSort reads a per-position String pair
 * {field, order} from the shared ValuationCacheImpl singleton and passes it to setSort. When
 * nothing usable is stored, it falls back to SORTFIELDSGZDRHB with SORTDESC. convertToNetWorth
 * maps each ValuationEntity.Result onto a new NetWorthBean.
 */
package com.evlavo.fund.valuation;

import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.entity.ValuationEntity;
import com.evlavo.fund.valuation.cache.ValuationCacheImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GmValuationRankPresenter extends BasePresenterImpl<GmValuationRankContract.View2> implements GmValuationRankContract.Presenter {

    @Override
    public void loadSort(int position) {
        Map<Integer,Object> map = ValuationCacheImpl.getInstance().getAll();
        if (null != map && map.containsKey(position) && null != map.get(position) && map.get(position) instanceof String[]) {
            String[] sorts = (String[]) map.get(position);
            // A stored array shorter than two returns without calling setSort. The view's current
            // sort stays as it is, and the default is not applied either.
            if (null == sorts || sorts.length < 2) {
                return;
            }
            view.setSort(sorts[0], sorts[1]);
        } else {
            view.setSort(ValuationEntity.SORTFIELDSGZDRHB, ValuationEntity.SORTDESC);
        }
    }

    @Override
    public List<NetWorthBean> convertToNetWorth(ValuationEntity data) {
        // A null result list gives an empty list, never null, so callers can iterate the result
        // directly.
        if (null == data.getResultList()) {
            return new ArrayList<>();
        }
        return CollectionUtils.convertList(data.getResultList(), new CollectionUtils.Converter2<NetWorthBean, ValuationEntity.Result>() {
            @Override
            public NetWorthBean convert(ValuationEntity.Result d) {
                NetWorthBean netWorthBean = new NetWorthBean();
                netWorthBean.setJjdm(d.getJjdm());
                netWorthBean.setJjmc(d.getJjmc());
                // Field names differ between the two types: wzfl becomes jjfl, jjgz becomes gzjz,
                // and gzdrhb becomes gzzf.
                netWorthBean.setJjfl(d.getWzfl());
                netWorthBean.setHmtj(d.getHmtj());
                netWorthBean.setGzjz(d.getJjgz());
                netWorthBean.setGzzf(d.getGzdrhb());
                return netWorthBean;
            }
        });
    }
}
