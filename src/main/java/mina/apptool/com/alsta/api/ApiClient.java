/*
 * Fetches JSON over HTTP and turns it into lists of Record items carried in an ApiResult.
 * requestRaw downloads the body, checks that it is JSON, stores it in NameDao under its url and
 * saves the body on the result. requestParsed then reads the status fields from the body.
 * fetchItems and fetchItemsByKind add parsing into records, and run it only when the status is 1.
 * A JSON error during that parsing marks the result as an error instead of throwing.
 */
package mina.apptool.com.alsta.api;

import android.content.Context;
import android.util.Log;

import com.a.a.model.Record;
import com.framework.core.net.NetworkClient;
import com.a.a.util.JsonUtils;
import mina.apptool.com.alsta.database.NameDao;
import mina.apptool.com.alsta.keys.ItemKeys;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    public static ApiResult fetchItems(Record params,Context context){
        // The url comes from the ItemKeys.urlKey field of params; an empty params record gives
        // whatever getString returns for a missing key.
        ApiResult result= requestParsed(params.getString(ItemKeys.urlKey));
        Log.d("ApiTrace","url : "+params.getString(ItemKeys.urlKey));
        if(result.getStatus()==1){
            String res=result.getBody();
            Log.d("ApiTrace","res : "+res);
            try {
                JSONArray jsonArray;
                ArrayList<Record>items=new ArrayList<>();
                // type 2 responses hold a plain array of symbols under "emoji"
                if(Integer.parseInt(params.getString("type"))==2){
                    JSONObject jsonObject=new JSONObject(res);
                    jsonArray=jsonObject.getJSONArray("emoji");
                    for(int x=0;x<jsonArray.length();x++){
                        Record item=new Record();
                        item.putString("symbols",jsonArray.getString(x));
                        items.add(item);
                    }
                }else {
                    // Any other type expects the whole body to be a JSON array, converted by
                    // JsonUtils.parseJsonArray.
                    jsonArray=new JSONArray(res);
                    items.addAll(JsonUtils.parseJsonArray(jsonArray));
                }
                result.setItems(items);
            }catch (JSONException e){
                e.printStackTrace();
                result.setError();
            }

        }
        return result;
    }

    public static ApiResult fetchItemsByKind(Record params,Context context,int kind){
        String url;
        // Kind 0 picks the first fixed endpoint and any other kind, such as the 2 passed by
        // LoadTask, picks the second.
        if(kind==0){
            url="http://api.glyphhub.example/list.php";
        }else {
            url="http://api.glyphhub.example/emoji.php";
        }
        ApiResult result= requestParsed(url);

        if(result.getStatus()==1) {
            String res = result.getBody();
            try {
                // Both endpoints are parsed as a top-level JSON array.
                JSONArray jsonArray = new JSONArray(res);
                ArrayList<Record> items = JsonUtils.parseJsonArray(jsonArray);
                result.setItems(items);
            }catch (JSONException e){
                e.printStackTrace();
                result.setError();
            }
        }
        return result;

    }

    /**
     * A string counts as JSON if it parses as either an object or an array. For example, "[1]"
     * fails as an object but succeeds as an array and returns true, while null returns false at
     * once.
     */
    public static boolean isValidJson(String string) {
        if (string == null) {
            return false;
        }

        try {
            new JSONObject(string);
        } catch (JSONException ex) {
            try {
                new JSONArray(string);
            } catch (JSONException jsonException) {
                return false;
            }
        }
        return true;
    }

    private final static ApiResult requestRaw(String url){
        ApiResult result=new ApiResult();
        String res= NetworkClient.getInstance().getString(url);
        Log.d("ttsts","url: "+url);
        Log.d("ttsts","res : "+res);
        Log.d("NetDebug","Respone: "+ res);
        if(isValidJson(res)){
            // keep the valid response stored under its url
            NameDao.putValue(url,res);
            result.setBody(res);
        }else {
            Log.d("JsonCheck", "khong dung dinh dang json");
            result.setInvalidFormat();
        }
        return result;
    }

    private final static ApiResult requestParsed(String url){
        ApiResult result= requestRaw(url);
        if(result.getStatus()==1){
            Record info;
            try {
                String res=result.getBody();
                info= JsonUtils.parseJson(res);
                result.setCodeText(""+info.getString("success"));
                // The status is read again after setCodeText. When it is not 1, message and
                // errorCode are copied; if both "message" and "errorMessage" exist, errorMessage
                // wins because it is set last.
                if(result.getStatus()!=1) {
                    Log.d("dataApi","message: "+info.getString("message"));
                    Log.d("dataApi","errorMessage: "+info.getString("errorMessage"));
                    if(info.has("message")) result.setMessage(info.getString("message"));
                    if(info.has("errorMessage")) result.setMessage(info.getString("errorMessage"));
                    result.setCode(info.getInteger("errorCode"));
                }else {
                    result.setStatus(1);
                }
            }catch (JSONException e){
                // bodies that are not a JSON object still count as success
                e.printStackTrace();
                // For example, a top-level array body reaches fetchItems with status 1 here.
                result.setStatus(1);
                Log.d("dataApi","message: "+e.getMessage());
            }

        }
        return result;
    }
}
