/*
 * Holds one block of connection and polling settings as nullable fields and converts it to and
 * from Gson JSON. fromJson reads either a bare object or one wrapped under a "configSec" key, and
 * sets only the keys that are present with primitive values. toJsonStr writes the wrapped form
 * with only the non-null fields, so its output can be fed back to fromJson. initWithObject
 * overlays another instance's non-null fields onto this one, and isSubset checks that every field
 * set here has an equal value in another instance. Throughout, a null field means "not set" rather
 * than a real value.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXRgwConfigSec {

  /**
   * Every field uses a wrapper type so that null can mark an unset value; toJson omits nulls,
   * initWithObject skips them and isSubset ignores them on this side.
   */
  protected Integer backOffTime;

  protected Integer connectRetryPeriod;

  protected Integer connectTimeout;

  protected Integer longPollTime;

  protected Integer maxConnectAttempts;

  protected Integer pingDuration;

  protected Integer pingInterval;

  protected String pingUrl;

  protected Integer relayServerPort;

  protected String relayServerUrl;

  protected Integer respTimeout;

  protected Integer shortPollPeriod;

  protected Integer shortPollRemUser;

  protected Boolean urlsConfigured;

  protected String weatherEpId;

  /**
   * Leaves every field null, so toJson on a fresh instance yields an empty object and isSubset
   * returns true against any other instance.
   */
  public LXRgwConfigSec() {}

  /**
   * Delegates to fromJson, which catches its own exceptions, so construction still returns an
   * instance from malformed input with whatever fields were read before the failure.
   */
  public LXRgwConfigSec(JsonObject jsonObject) {
    fromJson(jsonObject);
  }

  /**
   * Only overwrites fields whose keys are present, so calling it on an already populated instance
   * merges the new keys in and keeps the old values for absent keys. A null obj throws inside the
   * try and is only printed.
   */
  public void fromJson(JsonObject obj) {
    try {
      JsonElement element;
      // Starts from the argument itself so that a bare settings object also parses when no
      // "configSec" wrapper is present.
      JsonObject jsonObject = obj;
      // A "configSec" value that is not an object, such as a string or an array, is ignored and
      // the outer object is read instead.
      if (jsonObject.has("configSec")) {
        JsonElement jsonElement = jsonObject.get("configSec");
        if (jsonElement.isJsonObject())
          jsonObject = jsonObject.getAsJsonObject("configSec");
      } 
      // Each key follows the same pattern: check presence, require a primitive, then convert. A
      // present key whose value is not a primitive leaves the field unchanged.
      if (jsonObject.has("connectTimeout")) {
        element = jsonObject.get("connectTimeout");
        // JSON null, objects and arrays fail isJsonPrimitive. A string such as "abc" passes this
        // check but makes getAsInt throw, which aborts every key after this one.
        if (element.isJsonPrimitive())
          this.connectTimeout = Integer.valueOf(element.getAsJsonPrimitive().getAsInt());
      } 
      if (jsonObject.has("pingDuration")) {
        element = jsonObject.get("pingDuration");
        if (element.isJsonPrimitive())
          this.pingDuration = Integer.valueOf(element.getAsJsonPrimitive().getAsInt());
      } 
      if (jsonObject.has("longPollTime")) {
        element = jsonObject.get("longPollTime");
        if (element.isJsonPrimitive())
          this.longPollTime = Integer.valueOf(element.getAsJsonPrimitive().getAsInt());
      } 
      if (jsonObject.has("shortPollRemUser")) {
        element = jsonObject.get("shortPollRemUser");
        if (element.isJsonPrimitive())
          this.shortPollRemUser = Integer.valueOf(element.getAsJsonPrimitive().getAsInt());
      } 
      // Read as text without checking, so a number here is stored as its string form.
      if (jsonObject.has("weatherEpId")) {
        element = jsonObject.get("weatherEpId");
        if (element.isJsonPrimitive())
          this.weatherEpId = element.getAsJsonPrimitive().getAsString();
      } 
      if (jsonObject.has("respTimeout")) {
        element = jsonObject.get("respTimeout");
        if (element.isJsonPrimitive())
          this.respTimeout = Integer.valueOf(element.getAsJsonPrimitive().getAsInt());
      } 
      if (jsonObject.has("shortPollPeriod")) {
        element = jsonObject.get("shortPollPeriod");
        if (element.isJsonPrimitive())
          this.shortPollPeriod = Integer.valueOf(element.getAsJsonPrimitive().getAsInt());
      } 
      if (jsonObject.has("relayServerPort")) {
        element = jsonObject.get("relayServerPort");
        if (element.isJsonPrimitive())
          this.relayServerPort = Integer.valueOf(element.getAsJsonPrimitive().getAsInt());
      } 
      if (jsonObject.has("backOffTime")) {
        element = jsonObject.get("backOffTime");
        if (element.isJsonPrimitive())
          this.backOffTime = Integer.valueOf(element.getAsJsonPrimitive().getAsInt());
      } 
      if (jsonObject.has("pingUrl")) {
        element = jsonObject.get("pingUrl");
        if (element.isJsonPrimitive())
          this.pingUrl = element.getAsJsonPrimitive().getAsString();
      } 
      if (jsonObject.has("pingInterval")) {
        element = jsonObject.get("pingInterval");
        if (element.isJsonPrimitive())
          this.pingInterval = Integer.valueOf(element.getAsJsonPrimitive().getAsInt());
      } 
      if (jsonObject.has("maxConnectAttempts")) {
        element = jsonObject.get("maxConnectAttempts");
        if (element.isJsonPrimitive())
          this.maxConnectAttempts = Integer.valueOf(element.getAsJsonPrimitive().getAsInt());
      } 
      if (jsonObject.has("relayServerUrl")) {
        element = jsonObject.get("relayServerUrl");
        if (element.isJsonPrimitive())
          this.relayServerUrl = element.getAsJsonPrimitive().getAsString();
      } 
      // Gson's getAsBoolean reads a string primitive as true only when it spells "true" ignoring
      // case, so "yes" is stored as false rather than rejected.
      if (jsonObject.has("urlsConfigured")) {
        element = jsonObject.get("urlsConfigured");
        if (element.isJsonPrimitive())
          this.urlsConfigured = Boolean.valueOf(element.getAsJsonPrimitive().getAsBoolean());
      } 
      // Read last, so any conversion failure in an earlier key leaves this field unchanged.
      if (jsonObject.has("connectRetryPeriod")) {
        element = jsonObject.get("connectRetryPeriod");
        if (element.isJsonPrimitive())
          this.connectRetryPeriod = Integer.valueOf(element.getAsJsonPrimitive().getAsInt());
      } 
    } catch (Exception exception) {
      // The exception is printed and swallowed. Fields assigned before the failing key keep their
      // new values, and later keys are not read, so the object can be left partly updated.
      System.out.println("rgwConfigSec: exception in JSON parsing" + exception);
    } 
  }

  /**
   * Getters return the stored value directly, which is null for any field that was never set or
   * was cleared.
   */
  public Integer getBackOffTime() {
    return this.backOffTime;
  }

  public Integer getConnectRetryPeriod() {
    return this.connectRetryPeriod;
  }

  public Integer getConnectTimeout() {
    return this.connectTimeout;
  }

  public Integer getLongPollTime() {
    return this.longPollTime;
  }

  public Integer getMaxConnectAttempts() {
    return this.maxConnectAttempts;
  }

  public Integer getPingDuration() {
    return this.pingDuration;
  }

  public Integer getPingInterval() {
    return this.pingInterval;
  }

  public String getPingUrl() {
    return this.pingUrl;
  }

  public Integer getRelayServerPort() {
    return this.relayServerPort;
  }

  public String getRelayServerUrl() {
    return this.relayServerUrl;
  }

  public Integer getRespTimeout() {
    return this.respTimeout;
  }

  public Integer getShortPollPeriod() {
    return this.shortPollPeriod;
  }

  public Integer getShortPollRemUser() {
    return this.shortPollRemUser;
  }

  public Boolean getUrlsConfigured() {
    return this.urlsConfigured;
  }

  public String getWeatherEpId() {
    return this.weatherEpId;
  }

  /**
   * Copies only the fields that are non-null in other, so other cannot clear a value here.
   * Example: this.pingUrl "a" and other.pingUrl null keeps "a". other itself must be non-null,
   * because nothing guards the field accesses.
   */
  public void initWithObject(LXRgwConfigSec other) {
    if (other.connectTimeout != null)
      this.connectTimeout = other.connectTimeout; 
    if (other.pingDuration != null)
      this.pingDuration = other.pingDuration; 
    if (other.longPollTime != null)
      this.longPollTime = other.longPollTime; 
    if (other.shortPollRemUser != null)
      this.shortPollRemUser = other.shortPollRemUser; 
    if (other.weatherEpId != null)
      this.weatherEpId = other.weatherEpId; 
    if (other.respTimeout != null)
      this.respTimeout = other.respTimeout; 
    if (other.shortPollPeriod != null)
      this.shortPollPeriod = other.shortPollPeriod; 
    if (other.relayServerPort != null)
      this.relayServerPort = other.relayServerPort; 
    if (other.backOffTime != null)
      this.backOffTime = other.backOffTime; 
    if (other.pingUrl != null)
      this.pingUrl = other.pingUrl; 
    if (other.pingInterval != null)
      this.pingInterval = other.pingInterval; 
    if (other.maxConnectAttempts != null)
      this.maxConnectAttempts = other.maxConnectAttempts; 
    if (other.relayServerUrl != null)
      this.relayServerUrl = other.relayServerUrl; 
    if (other.urlsConfigured != null)
      this.urlsConfigured = other.urlsConfigured; 
    if (other.connectRetryPeriod != null)
      this.connectRetryPeriod = other.connectRetryPeriod; 
  }

  /**
   * Returns true when every non-null field of this equals the same field in other, whatever other
   * has set beyond that. Example: this with only connectTimeout 30, against other with
   * connectTimeout 30 and pingUrl set, returns true. If this also had pingUrl set and other did
   * not, it returns false.
   */
  public boolean isSubset(LXRgwConfigSec other) {
    boolean bool = true;
    // Three cases per field: both set, so compare with equals; only this set, so fail; this unset,
    // so leave the result as it is.
    if (other.connectTimeout != null && this.connectTimeout != null) {
      bool = other.connectTimeout.equals(this.connectTimeout);
    } else if (this.connectTimeout != null) {
      bool = false;
    } 
    // Once bool is false, the first branch is skipped and the else branch can only set false
    // again, so a single mismatch carries through to the return.
    if (bool && other.pingDuration != null && this.pingDuration != null) {
      bool = other.pingDuration.equals(this.pingDuration);
    } else if (this.pingDuration != null) {
      bool = false;
    } 
    if (bool && other.longPollTime != null && this.longPollTime != null) {
      bool = other.longPollTime.equals(this.longPollTime);
    } else if (this.longPollTime != null) {
      bool = false;
    } 
    if (bool && other.shortPollRemUser != null && this.shortPollRemUser != null) {
      bool = other.shortPollRemUser.equals(this.shortPollRemUser);
    } else if (this.shortPollRemUser != null) {
      bool = false;
    } 
    if (bool && other.weatherEpId != null && this.weatherEpId != null) {
      bool = other.weatherEpId.equals(this.weatherEpId);
    } else if (this.weatherEpId != null) {
      bool = false;
    } 
    if (bool && other.respTimeout != null && this.respTimeout != null) {
      bool = other.respTimeout.equals(this.respTimeout);
    } else if (this.respTimeout != null) {
      bool = false;
    } 
    if (bool && other.shortPollPeriod != null && this.shortPollPeriod != null) {
      bool = other.shortPollPeriod.equals(this.shortPollPeriod);
    } else if (this.shortPollPeriod != null) {
      bool = false;
    } 
    if (bool && other.relayServerPort != null && this.relayServerPort != null) {
      bool = other.relayServerPort.equals(this.relayServerPort);
    } else if (this.relayServerPort != null) {
      bool = false;
    } 
    if (bool && other.backOffTime != null && this.backOffTime != null) {
      bool = other.backOffTime.equals(this.backOffTime);
    } else if (this.backOffTime != null) {
      bool = false;
    } 
    if (bool && other.pingUrl != null && this.pingUrl != null) {
      bool = other.pingUrl.equals(this.pingUrl);
    } else if (this.pingUrl != null) {
      bool = false;
    } 
    if (bool && other.pingInterval != null && this.pingInterval != null) {
      bool = other.pingInterval.equals(this.pingInterval);
    } else if (this.pingInterval != null) {
      bool = false;
    } 
    if (bool && other.maxConnectAttempts != null && this.maxConnectAttempts != null) {
      bool = other.maxConnectAttempts.equals(this.maxConnectAttempts);
    } else if (this.maxConnectAttempts != null) {
      bool = false;
    } 
    if (bool && other.relayServerUrl != null && this.relayServerUrl != null) {
      bool = other.relayServerUrl.equals(this.relayServerUrl);
    } else if (this.relayServerUrl != null) {
      bool = false;
    } 
    if (bool && other.urlsConfigured != null && this.urlsConfigured != null) {
      bool = other.urlsConfigured.equals(this.urlsConfigured);
    } else if (this.urlsConfigured != null) {
      bool = false;
    } 
    if (bool && other.connectRetryPeriod != null && this.connectRetryPeriod != null) {
      bool = other.connectRetryPeriod.equals(this.connectRetryPeriod);
    } else if (this.connectRetryPeriod != null) {
      bool = false;
    } 
    // Two instances with all fields null return true, as does any instance whose fields are all
    // null, tested against any other.
    return bool;
  }

  /**
   * Setters accept null, which clears the field so that toJson drops the key and isSubset no
   * longer requires a match for it.
   */
  public void setBackOffTime(Integer backOffTime) {
    this.backOffTime = backOffTime;
  }

  public void setConnectRetryPeriod(Integer connectRetryPeriod) {
    this.connectRetryPeriod = connectRetryPeriod;
  }

  public void setConnectTimeout(Integer connectTimeout) {
    this.connectTimeout = connectTimeout;
  }

  public void setLongPollTime(Integer longPollTime) {
    this.longPollTime = longPollTime;
  }

  public void setMaxConnectAttempts(Integer maxConnectAttempts) {
    this.maxConnectAttempts = maxConnectAttempts;
  }

  public void setPingDuration(Integer pingDuration) {
    this.pingDuration = pingDuration;
  }

  public void setPingInterval(Integer pingInterval) {
    this.pingInterval = pingInterval;
  }

  public void setPingUrl(String pingUrl) {
    this.pingUrl = pingUrl;
  }

  public void setRelayServerPort(Integer relayServerPort) {
    this.relayServerPort = relayServerPort;
  }

  public void setRelayServerUrl(String relayServerUrl) {
    this.relayServerUrl = relayServerUrl;
  }

  public void setRespTimeout(Integer respTimeout) {
    this.respTimeout = respTimeout;
  }

  public void setShortPollPeriod(Integer shortPollPeriod) {
    this.shortPollPeriod = shortPollPeriod;
  }

  public void setShortPollRemUser(Integer shortPollRemUser) {
    this.shortPollRemUser = shortPollRemUser;
  }

  public void setUrlsConfigured(Boolean urlsConfigured) {
    this.urlsConfigured = urlsConfigured;
  }

  public void setWeatherEpId(String weatherEpId) {
    this.weatherEpId = weatherEpId;
  }

  /**
   * Produces the bare settings object without the "configSec" wrapper. Keys appear only for
   * non-null fields, so an unset value is absent instead of being written as JSON null.
   */
  public JsonObject toJson() {
    JsonObject jsonObject = new JsonObject();
    if (this.connectTimeout != null)
      jsonObject.addProperty("connectTimeout", this.connectTimeout); 
    if (this.pingDuration != null)
      jsonObject.addProperty("pingDuration", this.pingDuration); 
    if (this.longPollTime != null)
      jsonObject.addProperty("longPollTime", this.longPollTime); 
    if (this.shortPollRemUser != null)
      jsonObject.addProperty("shortPollRemUser", this.shortPollRemUser); 
    if (this.weatherEpId != null)
      jsonObject.addProperty("weatherEpId", this.weatherEpId); 
    if (this.respTimeout != null)
      jsonObject.addProperty("respTimeout", this.respTimeout); 
    if (this.shortPollPeriod != null)
      jsonObject.addProperty("shortPollPeriod", this.shortPollPeriod); 
    if (this.relayServerPort != null)
      jsonObject.addProperty("relayServerPort", this.relayServerPort); 
    if (this.backOffTime != null)
      jsonObject.addProperty("backOffTime", this.backOffTime); 
    if (this.pingUrl != null)
      jsonObject.addProperty("pingUrl", this.pingUrl); 
    if (this.pingInterval != null)
      jsonObject.addProperty("pingInterval", this.pingInterval); 
    if (this.maxConnectAttempts != null)
      jsonObject.addProperty("maxConnectAttempts", this.maxConnectAttempts); 
    if (this.relayServerUrl != null)
      jsonObject.addProperty("relayServerUrl", this.relayServerUrl); 
    // addProperty with a Boolean writes a JSON boolean, which fromJson reads back through
    // getAsBoolean unchanged.
    if (this.urlsConfigured != null)
      jsonObject.addProperty("urlsConfigured", this.urlsConfigured); 
    if (this.connectRetryPeriod != null)
      jsonObject.addProperty("connectRetryPeriod", this.connectRetryPeriod); 
    return jsonObject;
  }

  /**
   * Wraps toJson's output under "configSec", which fromJson unwraps. Example: with only
   * connectTimeout 30 set, this returns {"configSec":{"connectTimeout":30}}.
   */
  public String toJsonStr() {
    JsonObject jsonObject = new JsonObject();
    jsonObject.add("configSec", toJson());
    return jsonObject.toString();
  }
}
