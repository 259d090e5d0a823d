package pay;

import com.predictor.library.pay.sdk.PrePayOrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat Pay order: the fields of the JSON that CashierActivity builds from the server's pay
 * info (appid, partnerid, prepayid, noncestr, timestamp, package, paySign).
 */
public class CustomOrderInfo extends PrePayOrderInfo {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String packageValue;
    private String paySign;

    /**
     * Fills the fields from the JSON text; missing keys give "". Malformed JSON leaves them as
     * they were.
     */
    public void parseDataFromJsonStr(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            appid = json.optString("appid");
            partnerid = json.optString("partnerid");
            prepayid = json.optString("prepayid");
            noncestr = json.optString("noncestr");
            timestamp = json.optString("timestamp");
            packageValue = json.optString("package");
            paySign = json.optString("paySign");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
