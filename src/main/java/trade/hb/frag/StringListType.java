package trade.hb.frag;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** The type of the exchange's extra values (a JSON list of strings) for Gson. */
class StringListType extends TypeToken<ArrayList<String>> {

    StringListType(FragTradeConfirm frag) {
    }
}
