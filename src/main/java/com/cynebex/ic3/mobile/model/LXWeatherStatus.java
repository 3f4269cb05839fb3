/*
 * Holds one weather status: city and state text, a validity flag, an LXWeatherEnv, and three
 * forecast lists stored as LXWeatherForecastWrapper under hourly, daily and current. fromJson
 * reads an object that may be wrapped as {"status": {...}}, and toJson writes only non-null fields
 * under the same keys. initWithObject overlays non-null values from another status and merges the
 * forecast lists by id. isSubset checks that every value set here is matched in the argument, and
 * a null field means absent throughout.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cynebex.ic3.mobile.model.LXWeatherForecast.LXWeatherForecastWrapper;

public class LXWeatherStatus {
    public String getCity() {
        return city;
    }

    public LXWeatherForecastWrapper getCurrent() {
        return current;
    }

    public LXWeatherForecastWrapper getDaily() {
        return daily;
    }

    public LXWeatherEnv getEnv() {
        return env;
    }

    public LXWeatherForecastWrapper getHourly() {
        return hourly;
    }

    public Boolean getIsValid() {
        return isValid;
    }

    public String getState() {
        return state;
    }

    public LXWeatherStatus() {
        // Do nothing
    }

    public LXWeatherStatus(JsonObject status) {
        fromJson(status);
    }

    /**
     * A present hourly, daily or current array builds a fresh wrapper, discarding the previous one
     * instead of merging. Keys holding JSON null or a value of the wrong type are skipped. The
     * wrappers catch their own parse errors, so a bad forecast entry does not stop the remaining
     * keys. An exception here, such as one from a null argument, is printed and leaves the keys
     * after it unread. The keys are read in the order hourly, city, isValid, daily, current,
     * state, env.
     */
    public void fromJson(JsonObject status) {
        try {
            if (status.has("status") && status.get("status").isJsonObject()) {
                status = status.getAsJsonObject("status");
            }

            if (status.has("hourly") && status.get("hourly").isJsonArray()) {
                this.hourly = new LXWeatherForecastWrapper(status.getAsJsonArray("hourly"));
            }
            if (status.has("city")) {
                JsonElement city = status.get("city");
                if (city.isJsonPrimitive()) {
                    this.city = city.getAsJsonPrimitive().getAsString();
                }
            }
            if (status.has("isValid")) {
                JsonElement isValid = status.get("isValid");
                if (isValid.isJsonPrimitive()) {
                    // Gson reads a non-boolean primitive through its text, so only a string equal
                    // to true ignoring case gives true, and a number such as 1 gives false.
                    this.isValid = isValid.getAsJsonPrimitive().getAsBoolean();
                }
            }
            if (status.has("daily") && status.get("daily").isJsonArray()) {
                this.daily = new LXWeatherForecastWrapper(status.getAsJsonArray("daily"));
            }
            if (status.has("current") && status.get("current").isJsonArray()) {
                this.current = new LXWeatherForecastWrapper(status.getAsJsonArray("current"));
            }
            if (status.has("state")) {
                JsonElement state = status.get("state");
                if (state.isJsonPrimitive()) {
                    this.state = state.getAsJsonPrimitive().getAsString();
                }
            }
            if (status.has("env") && status.get("env").isJsonObject()) {
                this.env = new LXWeatherEnv(status.getAsJsonObject("env"));
            }
        } catch (Exception ex) {
            System.out.println("weatherStatus: exception in JSON parsing" + ex);
        }
    }

    /**
     * When this status has no wrapper or env yet, it takes the argument's object by reference, so
     * later merges into this status also change the argument's. Otherwise it calls that existing
     * object's initWithObject, which for forecast lists merges by id. Scalar fields are
     * overwritten only by non-null values, and the argument must be non-null.
     */
    public void initWithObject(LXWeatherStatus weatherStatus) {
        if (weatherStatus.hourly != null) {
            if (this.hourly == null) {
                this.hourly = weatherStatus.hourly;
            } else {
                this.hourly.initWithObject(weatherStatus.hourly);
            }
        }
        if (weatherStatus.city != null) {
            this.city = weatherStatus.city;
        }
        if (weatherStatus.isValid != null) {
            this.isValid = weatherStatus.isValid;
        }
        if (weatherStatus.daily != null) {
            if (this.daily == null) {
                this.daily = weatherStatus.daily;
            } else {
                this.daily.initWithObject(weatherStatus.daily);
            }
        }
        if (weatherStatus.current != null) {
            if (this.current == null) {
                this.current = weatherStatus.current;
            } else {
                this.current.initWithObject(weatherStatus.current);
            }
        }
        if (weatherStatus.state != null) {
            this.state = weatherStatus.state;
        }
        if (weatherStatus.env != null) {
            if (this.env == null) {
                this.env = weatherStatus.env;
            } else {
                this.env.initWithObject(weatherStatus.env);
            }
        }

    }

    /**
     * Each field set here must also be set in the argument and match it, and once ret is false it
     * stays false. For forecast lists, matching is the wrapper's isSubset, where one matching pair
     * is enough. So hourly [{id=1}] here is a subset of hourly [{id=1, temperature=3.0}, {id=2}]
     * there.
     */
    public boolean isSubset(LXWeatherStatus weatherStatus) {
        boolean ret = true;
        if (weatherStatus.hourly != null && this.hourly != null) {
            ret = this.hourly.isSubset(weatherStatus.hourly);
        } else if (this.hourly != null) {
            ret = false;
        }
        if (ret && weatherStatus.city != null && this.city != null) {
            ret = weatherStatus.city.equals(this.city);
        } else if (this.city != null) {
            ret = false;
        }
        if (ret && weatherStatus.isValid != null && this.isValid != null) {
            ret = weatherStatus.isValid.equals(this.isValid);
        } else if (this.isValid != null) {
            ret = false;
        }
        if (ret && weatherStatus.daily != null && this.daily != null) {
            ret = this.daily.isSubset(weatherStatus.daily);
        } else if (this.daily != null) {
            ret = false;
        }
        if (ret && weatherStatus.current != null && this.current != null) {
            ret = this.current.isSubset(weatherStatus.current);
        } else if (this.current != null) {
            ret = false;
        }
        if (ret && weatherStatus.state != null && this.state != null) {
            ret = weatherStatus.state.equals(this.state);
        } else if (this.state != null) {
            ret = false;
        }
        if (ret && weatherStatus.env != null && this.env != null) {
            ret = this.env.isSubset(weatherStatus.env);
        } else if (this.env != null) {
            ret = false;
        }
        return ret;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCurrent(LXWeatherForecastWrapper current) {
        this.current = current;
    }

    public void setDaily(LXWeatherForecastWrapper daily) {
        this.daily = daily;
    }

    public void setEnv(LXWeatherEnv env) {
        this.env = env;
    }

    public void setHourly(LXWeatherForecastWrapper hourly) {
        this.hourly = hourly;
    }

    public void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Nested values are written by their own toJson, so hourly, daily and current become arrays
     * and env an object, matching what fromJson accepts.
     */
    public JsonObject toJson() {
        JsonObject jo = new JsonObject();

        if (this.hourly != null) {
            jo.add("hourly", this.hourly.toJson());
        }
        if (this.city != null) {
            jo.addProperty("city", this.city);
        }
        if (this.isValid != null) {
            jo.addProperty("isValid", this.isValid);
        }
        if (this.daily != null) {
            jo.add("daily", this.daily.toJson());
        }
        if (this.current != null) {
            jo.add("current", this.current.toJson());
        }
        if (this.state != null) {
            jo.addProperty("state", this.state);
        }
        if (this.env != null) {
            jo.add("env", this.env.toJson());
        }

        return jo;
    }

    /**
     * Wraps the object under "status", the key fromJson strips before reading fields.
     */
    public String toJsonStr() {
        JsonObject jo = new JsonObject();
        jo.add("status", toJson());
        return jo.toString();
    }

    /**
     * Wrapper and env fields may be the same objects as in another status after initWithObject, so
     * changes to them can show through both.
     */
    protected LXWeatherForecastWrapper hourly;
    protected String city;
    protected Boolean isValid;
    protected LXWeatherForecastWrapper daily;
    protected LXWeatherForecastWrapper current;
    protected String state;
    protected LXWeatherEnv env;

}
