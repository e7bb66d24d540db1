/*
 * Checks ResultParser's Gson mapping from JSON text into the entity classes: which keys are read,
 * which are ignored, what stays null when a key is absent, and how malformed or null input is
 * handled.
 */
package com.fenmevia.wecutfive.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenmevia.wecutfive.entity.ApiAdResult;
import com.fenmevia.wecutfive.entity.PackerInfo;
import com.fenmevia.wecutfive.entity.SuccResult;
import com.fenmevia.wecutfive.entity.TuleEdtData;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;

public class ResultParserTest {

    @Test
    public void parsesMetaJsonIntoSuccResult() {
        // The unknown key extra is ignored, not rejected.
        SuccResult result = ResultParser.parseSuccResult(
                "{\"userName\":\"lin\",\"time\":\"2016-05-01\",\"avatar\":\"http://127.0.0.1/a.png\",\"extra\":1}");

        assertEquals("lin", result.getUserName());
        assertEquals("2016-05-01", result.getTime());
        assertEquals("http://127.0.0.1/a.png", result.getAvatar());
    }

    @Test
    public void parsesAdsWithTheirInnerData() {
        ApiAdResult result = ResultParser.parseApiAdResult(
                "{\"data\":{\"type\":\"api\",\"banner\":{},\"launch\":{}}}");

        assertEquals("api", result.getData().getType());
        assertNotNull(result.getData().getBanner());
        assertNotNull(result.getData().getLaunch());
        // An object absent from the JSON leaves its field null, and a missing data key leaves data
        // itself null.
        assertNull(result.getData().getInterstitial());
        assertNull(ResultParser.parseApiAdResult("{}").getData());
    }

    @Test
    public void parsesAStickerLayoutWithItsStickers() {
        // Numbers in the layout arrive as JSON strings and are kept as strings. A sticker without
        // pointx is accepted.
        TuleEdtData data = ResultParser.parseTuleEdtData("{\"bkid\":\"7\",\"version\":\"2\",\"stickers\":["
                + "{\"file\":\"a.png\",\"index\":\"10\",\"pointx\":\"1.5\"},{\"file\":\"b.png\",\"index\":\"2\"}]}");

        assertEquals("7", data.getBkid());
        assertEquals("2", data.getVersion());
        assertEquals(2, data.getStickers().size());
        assertEquals("a.png", data.getStickers().get(0).getFile());
        assertEquals("1.5", data.getStickers().get(0).getPointx());
        assertEquals("2", data.getStickers().get(1).getIndex());
    }

    @Test
    public void packerInfoReadsIsStarter() {
        // Only the snake-case key is_starter sets the flag. The camel-case key isStarter is
        // ignored, so the flag stays false.
        PackerInfo info = new Gson().fromJson("{\"channel\":\"hw001\",\"is_starter\":true}", PackerInfo.class);
        assertEquals("hw001", info.getChannel());
        assertTrue(info.isStarter());
        assertFalse(new Gson().fromJson("{\"isStarter\":true}", PackerInfo.class).isStarter());
    }

    @Test(expected = JsonSyntaxException.class)
    public void malformedJsonThrows() {
        // Truncated JSON surfaces as Gson's JsonSyntaxException, not as null.
        ResultParser.parseSuccResult("{\"userName\":");
    }

    @Test
    public void nullJsonGivesNull() {
        // Null text gives null instead of an exception.
        assertNull(ResultParser.parseSuccResult(null));
    }
}
