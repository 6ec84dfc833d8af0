/*
 * Stores parameters as a string-to-string map: every typed put converts its value with
 * String.valueOf, and each typed getter reads the stored string back and parses it. A missing key
 * makes a getter return null, or 0 for getInt. A value that fails to parse prints its stack trace
 * and gives the same default. toString and toJSONObject both walk this one map, and getConfigs
 * hands out the map itself, so entries added through it show up in later gets.
 */
package com.torlavio.sdk;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 以键值形式保存的参数信息
 */
public class SDKParams {
    /**
     * HashMap accepts null values and has no fixed iteration order, so the line order of toString
     * and the key order of toJSONObject can vary.
     */
    private Map<String, String> configs = new HashMap<String, String>();

    public SDKParams() {
    }

    /**
     * Copies each entry through put into this object's own map, so a null map yields an empty
     * instance and later edits to the source map do not reach it.
     */
    public SDKParams(Map<String, String> config) {
        this();
        if (config != null) {
            for (Iterator<String> keys = config.keySet().iterator(); keys.hasNext(); ) {
                String key = keys.next();
                this.put(key, config.get(key));
            }
        }
    }

    public boolean contains(String key) {
        return configs.containsKey(key);
    }

    public void put(String key, String value) {
        configs.put(key, value);
    }

    public void put(String key, boolean val) {
        configs.put(key, String.valueOf(val));
    }

    public void put(String key, int val) {
        configs.put(key, String.valueOf(val));
    }

    public void put(String key, long val) {
        configs.put(key, String.valueOf(val));
    }

    public void put(String key, short val) {
        configs.put(key, String.valueOf(val));
    }

    public void put(String key, float val) {
        configs.put(key, String.valueOf(val));
    }

    public void put(String key, double val) {
        configs.put(key, String.valueOf(val));
    }

    public void put(String key, byte val) {
        configs.put(key, String.valueOf(val));
    }

    /**
     * Returns null both when the key is absent and when it is mapped to null.
     */
    public String getString(String key) {
        String val = null;
        if (configs.containsKey(key)) {
            val = configs.get(key);
        }
        return val;
    }

    /**
     * Unlike the other getters this returns primitive 0, not null, when the key is missing or the
     * text does not parse; for example "12" gives 12, while "1.5" or "abc" give 0 after printing
     * the trace, so 0 cannot be told apart from a missing key.
     */
    public int getInt(String key) {
        int val = 0;
        String result = getString(key);
        if (result != null) {
            try {
                val = Integer.parseInt(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return val;
    }

    public Float getFloat(String key) {
        Float val = null;
        String result = getString(key);
        if (result != null) {
            try {
                val = Float.parseFloat(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return val;
    }

    public Double getDouble(String key) {
        Double val = null;
        String result = getString(key);
        if (result != null) {
            try {
                val = Double.parseDouble(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return val;
    }

    public Long getLong(String key) {
        Long val = null;
        String result = getString(key);
        if (result != null) {
            try {
                val = Long.parseLong(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return val;
    }

    /**
     * Boolean.parseBoolean never throws: it gives true only for "true" in any letter case, so
     * "yes" or "1" come back as false rather than null.
     */
    public Boolean getBoolean(String key) {
        Boolean val = null;
        String result = getString(key);
        if (result != null) {
            try {
                val = Boolean.parseBoolean(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return val;
    }

    public Short getShort(String key) {
        Short val = null;
        String result = getString(key);
        if (result != null) {
            try {
                val = Short.parseShort(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return val;
    }

    /**
     * Values outside -128..127, for example "200", throw inside parseByte and come back as null.
     */
    public Byte getByte(String key) {
        Byte val = null;
        String result = getString(key);
        if (result != null) {
            try {
                val = Byte.parseByte(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return val;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (Iterator<String> itKeys = configs.keySet().iterator(); itKeys.hasNext(); ) {
            String key = itKeys.next();
            builder.append(key).append("=").append(configs.get(key)).append("\n");
        }
        return builder.toString();
    }

    /**
     * Every value goes in as a JSON string, so put("n", 5) appears as "5" rather than the number
     * 5.
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject jsonObj = new JSONObject();
        for (Iterator<String> itKeys = configs.keySet().iterator(); itKeys.hasNext(); ) {
            String key = itKeys.next();
            jsonObj.put(key, configs.get(key));
        }
        return jsonObj;
    }

    /**
     * Returns the internal map, not a copy, so changes made through it alter this object.
     */
    public Map<String, String> getConfigs() {
        return configs;
    }
}
