/*
 * Turns JSON strings into the app's entity objects with Gson, with one static method per result
 * type. Each call builds a fresh Gson and maps the string straight onto the target class, so the
 * methods share no state. Malformed JSON makes Gson throw JsonSyntaxException, and no method here
 * catches it. JSON fields with no matching entity field are skipped, and absent ones keep the
 * entity's defaults.
 */
package com.fenmevia.wecutfive.util;

import com.ali.fixHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevia.wecutfive.entity.ApiAdResult;
import com.fenmevia.wecutfive.entity.AppConfigResult;
import com.fenmevia.wecutfive.entity.AppInfoResult;
import com.fenmevia.wecutfive.entity.ErrorResult;
import com.fenmevia.wecutfive.entity.ResultData;
import com.fenmevia.wecutfive.entity.SuccResult;
import com.fenmevia.wecutfive.entity.TieZhiOneSearch;
import com.fenmevia.wecutfive.entity.TieZhiOneTbData;
import com.fenmevia.wecutfive.entity.TuleEdtData;
import com.fenmevia.wecutfive.entity.UpdateAppResult;

import java.lang.reflect.Type;

public class ResultParser {
    private static final boolean debugEnabled = false;

    static {
        fixHelper.fixfunc(new int[]{3499, 1});
    }

    public static SuccResult parseSuccResult(String jsonString) {
        // The TypeToken yields the plain SuccResult type, so this parses exactly as the
        // class-literal calls below do.
        Type type = new TypeToken<SuccResult>() {
        }.getType();
        return new Gson().fromJson(jsonString, type);
    }

    /**
     * This follows the same pattern as each method below: a new Gson per call, and null comes back
     * when jsonString is null.
     */
    public static UpdateAppResult parseUpdateAppResult(String jsonString) {
        return new Gson().fromJson(jsonString, UpdateAppResult.class);
    }

    public static TuleEdtData parseTuleEdtData(String jsonString) {
        return new Gson().fromJson(jsonString, TuleEdtData.class);
    }

    public static AppInfoResult parseAppInfoResult(String jsonString) {
        return new Gson().fromJson(jsonString, AppInfoResult.class);
    }

    public static ErrorResult parseErrorResult(String jsonString) {
        return new Gson().fromJson(jsonString, ErrorResult.class);
    }

    public static AppConfigResult parseAppConfigResult(String jsonString) {
        return new Gson().fromJson(jsonString, AppConfigResult.class);
    }

    public static TieZhiOneSearch parseTieZhiOneSearch(String jsonString) {
        return new Gson().fromJson(jsonString, TieZhiOneSearch.class);
    }

    public static TieZhiOneTbData parseTieZhiOneTbData(String jsonString) {
        return new Gson().fromJson(jsonString, TieZhiOneTbData.class);
    }

    public static ApiAdResult parseApiAdResult(String jsonString) {
        return new Gson().fromJson(jsonString, ApiAdResult.class);
    }

    public static ResultData parseResultData(String jsonString) {
        return new Gson().fromJson(jsonString, ResultData.class);
    }
}
