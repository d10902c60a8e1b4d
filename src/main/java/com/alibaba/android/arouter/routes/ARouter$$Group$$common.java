/*
 * Registers the common group's routes. loadInto adds nine fragment destinations and one provider
 * to the caller's map. Each key is the path in its original case, while the path handed to
 * RouteMeta.build is that string lowercased; for example, /common/FragInfoHot is stored as
 * /common/fraginfohot. No entry declares a parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlavo.fund.common.CommonProvider;
import com.evlavo.fund.common.comment.FragCommentListNew;
import com.evlavo.fund.common.hbschool.FragHbCollegeDetails;
import com.evlavo.fund.common.hbschool.FragHbCollegeHome;
import com.evlavo.fund.common.hbschool.FragHbNewCollege;
import com.evlavo.fund.common.information.FragInfoCollection;
import com.evlavo.fund.common.information.FragInfoHot;
import com.evlavo.fund.common.information.FragInfoSpecialColumn;
import com.evlavo.fund.common.information.FunInfoNewFragment;
import com.evlavo.fund.common.test.FragTestInput;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry passes group "common", which matches the first segment of its key. The map
    // itself does not check this, so any key given to put lands in atlas as written.
    atlas.put("/common/FragCommentListNew", RouteMeta.build(RouteType.FRAGMENT, FragCommentListNew.class, "/common/fragcommentlistnew", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/FragHbCollegeDetails", RouteMeta.build(RouteType.FRAGMENT, FragHbCollegeDetails.class, "/common/fraghbcollegedetails", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/FragHbCollegeHome", RouteMeta.build(RouteType.FRAGMENT, FragHbCollegeHome.class, "/common/fraghbcollegehome", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/FragHbNewCollege", RouteMeta.build(RouteType.FRAGMENT, FragHbNewCollege.class, "/common/fraghbnewcollege", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/FragInfoCollection", RouteMeta.build(RouteType.FRAGMENT, FragInfoCollection.class, "/common/fraginfocollection", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/FragInfoHot", RouteMeta.build(RouteType.FRAGMENT, FragInfoHot.class, "/common/fraginfohot", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/FragInfoSpecialColumn", RouteMeta.build(RouteType.FRAGMENT, FragInfoSpecialColumn.class, "/common/fraginfospecialcolumn", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/FragTestInput", RouteMeta.build(RouteType.FRAGMENT, FragTestInput.class, "/common/fragtestinput", "common", null, -1, Integer.MIN_VALUE));
    // FunInfoNewFragment does not follow the Frag prefix used by its neighbours, but its key still
    // mirrors the class name exactly.
    atlas.put("/common/FunInfoNewFragment", RouteMeta.build(RouteType.FRAGMENT, FunInfoNewFragment.class, "/common/funinfonewfragment", "common", null, -1, Integer.MIN_VALUE));
    // The provider path /common/provider is already lowercase, so the key and the stored path are
    // identical here.
    atlas.put("/common/provider", RouteMeta.build(RouteType.PROVIDER, CommonProvider.class, "/common/provider", "common", null, -1, Integer.MIN_VALUE));
  }
}
