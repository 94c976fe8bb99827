// Stand-in for the remote settings values container.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class ConfigContainer {
    public final JSONObject configsJson;

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject metadata) throws JSONException {
        // Keeps only a copy of the values; fetch time, experiments and metadata are dropped.
        configsJson = new JSONObject(configs.toString());
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public JSONObject builderConfigsJson = new JSONObject();
        public Date builderFetchTime = new Date();
        public JSONArray builderAbtExperiments = new JSONArray();
        public JSONObject builderPersonalizationMetadata = new JSONObject();
    }
}
