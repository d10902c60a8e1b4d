/*
 * Stands for the sister (piggy) app's account provider, another app that can't be had here (RemoteAccountHelper
 * reads it under <piggy authority>.account.data): registered for that authority by the start and by the tests that
 * need it, never by the app. Who is signed in there is data.json's piggyApp.signedIn (an hbone number of its
 * users, "" for none); an update of loginState with hboneNo is that app's own sign-in (none for no hboneNo).
 * - query loginState: one row of custNo, requestState, income, registerDate, hboneNo for the signed-in user (no row
 *   when none): requestState "1" once this app has asked for the bind, income the user's piggyIncomes summed,
 *   registerDate the user's openDate as "yyyy-MM-dd HH:mm:ss".
 * - insert bindFundTokenId: this app's request to log in as that user (its public parameters); the bind is taken
 *   for the signed-in user and loginState's observers are told, with or without one.
 */
package standin.backend;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

public class PiggyAppProvider extends ContentProvider {

    private static final String[] COLUMNS = {"custNo", "requestState", "income", "registerDate", "hboneNo"};

    /** The signed-in user whose bind this app asked for. */
    private String bound;

    @Override
    public boolean onCreate() {
        return true;
    }

    private static JsonObject data() {
        Routes routes = StandInServer.routes();
        return routes == null ? null : routes.data;
    }

    /** The user signed in to the sister app, or null. */
    private static JsonObject signedIn() {
        JsonObject data = data();
        if (data == null || !data.has("piggyApp")) {
            return null;
        }
        String hboneNo = data.getAsJsonObject("piggyApp").get("signedIn").getAsString();
        return Routes.find(data.getAsJsonArray("users"), "hboneNo", hboneNo);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        JsonObject user = signedIn();
        if (user != null && uri.getPath().endsWith("/loginState")) {
            String hboneNo = user.get("hboneNo").getAsString();
            BigDecimal income = BigDecimal.ZERO;
            for (JsonElement e : data().getAsJsonArray("piggyIncomes")) {
                if (e.getAsJsonObject().get("hboneNo").getAsString().equals(hboneNo)) {
                    income = income.add(new BigDecimal(e.getAsJsonObject().get("income").getAsString()));
                }
            }
            String open = user.get("openDate").getAsString();
            cursor.addRow(new Object[]{user.get("custNo").getAsString(), hboneNo.equals(bound) ? "1" : "0",
                    income.toPlainString(), open.substring(0, 4) + "-" + open.substring(4, 6) + "-" + open.substring(6)
                    + " 00:00:00", hboneNo});
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (!uri.getPath().endsWith("/bindFundTokenId")) {
            return null;
        }
        JsonObject user = signedIn();
        bound = user == null ? null : user.get("hboneNo").getAsString();
        notifyLoginState(uri);
        return uri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        JsonObject data = data();
        if (data == null || !uri.getPath().endsWith("/loginState")) {
            return 0;
        }
        String hboneNo = values == null ? null : values.getAsString("hboneNo");
        if (hboneNo != null && Routes.find(data.getAsJsonArray("users"), "hboneNo", hboneNo) == null) {
            return 0;
        }
        JsonObject state = new JsonObject();
        state.addProperty("signedIn", hboneNo == null ? "" : hboneNo);
        data.add("piggyApp", state);
        bound = null;
        notifyLoginState(uri);
        return 1;
    }

    private void notifyLoginState(Uri uri) {
        getContext().getContentResolver().notifyChange(uri.buildUpon().path("loginState").build(), null);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
