// Stand-in for the InMobi SDK: what a load answers, built from the request.
package com.inmobi.ads;

import org.json.JSONException;
import org.json.JSONObject;

public class AdMetaInfo {
    private final String     creativeID;
    private final JSONObject bidInfo = new JSONObject();

    public AdMetaInfo(long placementId) {
        // The creative id here is built from the placement id, not from a served ad.
        creativeID = "creative-" + placementId;
        try {
            bidInfo.put("placementId", placementId);
            bidInfo.put("bid", 0.0);
        }
        catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getCreativeID() {
        return creativeID;
    }

    public JSONObject getBidInfo() {
        return bidInfo;
    }
}
