/*
 * Holds a record of twelve optional child sections, each null until supplied, and converts it to
 * and from Gson JSON. fromJson reads each key that is present with the expected object or array
 * shape. toJson writes back only the non-null sections, and toJsonStr wraps that output under an
 * "fwm" key, which fromJson strips again, so the two round-trip. initWithObject merges another
 * instance into this one, and isSubset compares two instances; both hand each section to the
 * child's own method of the same name.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXFwm
{
    /**
     * Every field is null until it is parsed or set. Null means the section is absent, and toJson,
     * initWithObject and isSubset all treat it that way.
     */
    protected LXFwmAutoOn fwmAutoOn;
    /**
     * The four Wrapper-typed fields are built from JSON arrays and the other eight from JSON
     * objects. fromJson checks each key for the matching shape before building the child.
     */
    protected LXFwmFiles.LXFwmFilesWrapper fwmFiles;
    protected LXFwmUI fwmUI;
    protected LXFwmUsbDlInfo fwmUsbDlInfo;
    protected LXFwmalarminfo fwmalarminfo;
    protected LXFwmdevimages fwmdevimages;
    protected LXFwmdevimagesInt.LXFwmdevimagesIntWrapper fwmdevimagesInt;
    protected LXFwmdevupdate fwmdevupdate;
    protected LXFwmdownloadinfo.LXFwmdownloadinfoWrapper fwmdownloadinfo;
    protected LXFwminternal fwminternal;
    protected LXFwmusbupdate fwmusbupdate;
    protected LXFwmversiondetails.LXFwmversiondetailsWrapper fwmversiondetails;


    /**
     * Leaves every section null; fill it with the setters, fromJson or initWithObject.
     */
    public LXFwm()
    {
    }

    /**
     * Parsing goes through fromJson, so a malformed input is printed rather than thrown, and the
     * new object may be only partly filled.
     */
    public LXFwm(JsonObject jsonObject)
    {
        fromJson(jsonObject);
    }

    /**
     * Fields are not cleared first. A key that is missing from the input, or present with the
     * wrong shape (for example fwmFiles given as an object), leaves the field's earlier value in
     * place. Calling this again on an existing instance therefore overlays the new data rather
     * than replacing the old.
     */
    public void fromJson(JsonObject jsonObject)
    {
        // Any exception is caught and printed, including the NullPointerException from a null
        // argument. Sections parsed before the failure keep their new values, and the sections
        // after it are skipped.
        try
        {
            // Unwrap the "fwm" portion if the object is wrapped
            if(jsonObject.has("fwm") && jsonObject.get("fwm").isJsonObject())
                jsonObject = jsonObject.getAsJsonObject("fwm");

            // Each section is turned into a fresh child object, in the order below. The child's
            // constructor parses the section's contents.
            if(jsonObject.has("fwmdevimagesInt") && jsonObject.get("fwmdevimagesInt").isJsonArray())
                fwmdevimagesInt =  new LXFwmdevimagesInt.LXFwmdevimagesIntWrapper(jsonObject.getAsJsonArray("fwmdevimagesInt"));
     
            if(jsonObject.has("fwmUsbDlInfo") && jsonObject.get("fwmUsbDlInfo").isJsonObject())
                fwmUsbDlInfo =  new LXFwmUsbDlInfo(jsonObject.getAsJsonObject("fwmUsbDlInfo"));
     
            if(jsonObject.has("fwmdownloadinfo") && jsonObject.get("fwmdownloadinfo").isJsonArray())
                fwmdownloadinfo =  new LXFwmdownloadinfo.LXFwmdownloadinfoWrapper(jsonObject.getAsJsonArray("fwmdownloadinfo"));
     
            if(jsonObject.has("fwmdevupdate") && jsonObject.get("fwmdevupdate").isJsonObject())
                fwmdevupdate =  new LXFwmdevupdate(jsonObject.getAsJsonObject("fwmdevupdate"));
     
            if(jsonObject.has("fwmversiondetails") && jsonObject.get("fwmversiondetails").isJsonArray())
                fwmversiondetails =  new LXFwmversiondetails.LXFwmversiondetailsWrapper(jsonObject.getAsJsonArray("fwmversiondetails"));
     
            if(jsonObject.has("fwmusbupdate") && jsonObject.get("fwmusbupdate").isJsonObject())
                fwmusbupdate =  new LXFwmusbupdate(jsonObject.getAsJsonObject("fwmusbupdate"));
     
            if(jsonObject.has("fwminternal") && jsonObject.get("fwminternal").isJsonObject())
                fwminternal =  new LXFwminternal(jsonObject.getAsJsonObject("fwminternal"));
     
            if(jsonObject.has("fwmUI") && jsonObject.get("fwmUI").isJsonObject())
                fwmUI =  new LXFwmUI(jsonObject.getAsJsonObject("fwmUI"));
     
            if(jsonObject.has("fwmalarminfo") && jsonObject.get("fwmalarminfo").isJsonObject())
                fwmalarminfo =  new LXFwmalarminfo(jsonObject.getAsJsonObject("fwmalarminfo"));
     
            if(jsonObject.has("fwmFiles") && jsonObject.get("fwmFiles").isJsonArray())
                fwmFiles =  new LXFwmFiles.LXFwmFilesWrapper(jsonObject.getAsJsonArray("fwmFiles"));
     
            if(jsonObject.has("fwmdevimages") && jsonObject.get("fwmdevimages").isJsonObject())
                fwmdevimages =  new LXFwmdevimages(jsonObject.getAsJsonObject("fwmdevimages"));
     
            if(jsonObject.has("fwmAutoOn") && jsonObject.get("fwmAutoOn").isJsonObject())
                fwmAutoOn =  new LXFwmAutoOn(jsonObject.getAsJsonObject("fwmAutoOn"));
     
        }
        catch(Exception e)
        {
            // This only writes to standard output; callers get no signal that parsing failed.
            System.out.println("fwm: exception in JSON parsing"+e);
        }
    }

    /**
     * Getters return the stored reference, or null when the section is absent. Changes made to a
     * returned child also show up in this object.
     */
    public LXFwmAutoOn getFwmAutoOn()
    {
        return fwmAutoOn;
    }

    public LXFwmFiles.LXFwmFilesWrapper getFwmFiles()
    {
        return fwmFiles;
    }

    public LXFwmUI getFwmUI()
    {
        return fwmUI;
    }

    public LXFwmUsbDlInfo getFwmUsbDlInfo()
    {
        return fwmUsbDlInfo;
    }

    public LXFwmalarminfo getFwmalarminfo()
    {
        return fwmalarminfo;
    }

    public LXFwmdevimages getFwmdevimages()
    {
        return fwmdevimages;
    }

    public LXFwmdevimagesInt.LXFwmdevimagesIntWrapper getFwmdevimagesInt()
    {
        return fwmdevimagesInt;
    }

    public LXFwmdevupdate getFwmdevupdate()
    {
        return fwmdevupdate;
    }

    public LXFwmdownloadinfo.LXFwmdownloadinfoWrapper getFwmdownloadinfo()
    {
        return fwmdownloadinfo;
    }

    public LXFwminternal getFwminternal()
    {
        return fwminternal;
    }

    public LXFwmusbupdate getFwmusbupdate()
    {
        return fwmusbupdate;
    }

    public LXFwmversiondetails.LXFwmversiondetailsWrapper getFwmversiondetails()
    {
        return fwmversiondetails;
    }

    /**
     * Merges o into this instance section by section. A section that is null in o is skipped. A
     * section that is null here takes o's child by reference, so both instances then share it. A
     * section present in both is merged by the child's own initWithObject. A null o throws a
     * NullPointerException, which is not caught here.
     */
    public void initWithObject(LXFwm o)
    {
        if(o.fwmdevimagesInt != null)
        {
            if(this.fwmdevimagesInt == null)
                this.fwmdevimagesInt = o.fwmdevimagesInt;
            else
                fwmdevimagesInt.initWithObject(o.fwmdevimagesInt);
        }
        if(o.fwmUsbDlInfo != null)
        {
            if(this.fwmUsbDlInfo == null)
                this.fwmUsbDlInfo = o.fwmUsbDlInfo;
            else
                fwmUsbDlInfo.initWithObject(o.fwmUsbDlInfo);
        }
        if(o.fwmdownloadinfo != null)
        {
            if(this.fwmdownloadinfo == null)
                this.fwmdownloadinfo = o.fwmdownloadinfo;
            else
                fwmdownloadinfo.initWithObject(o.fwmdownloadinfo);
        }
        if(o.fwmdevupdate != null)
        {
            if(this.fwmdevupdate == null)
                this.fwmdevupdate = o.fwmdevupdate;
            else
                fwmdevupdate.initWithObject(o.fwmdevupdate);
        }
        if(o.fwmversiondetails != null)
        {
            if(this.fwmversiondetails == null)
                this.fwmversiondetails = o.fwmversiondetails;
            else
                fwmversiondetails.initWithObject(o.fwmversiondetails);
        }
        if(o.fwmusbupdate != null)
        {
            if(this.fwmusbupdate == null)
                this.fwmusbupdate = o.fwmusbupdate;
            else
                fwmusbupdate.initWithObject(o.fwmusbupdate);
        }
        if(o.fwminternal != null)
        {
            if(this.fwminternal == null)
                this.fwminternal = o.fwminternal;
            else
                fwminternal.initWithObject(o.fwminternal);
        }
        if(o.fwmUI != null)
        {
            if(this.fwmUI == null)
                this.fwmUI = o.fwmUI;
            else
                fwmUI.initWithObject(o.fwmUI);
        }
        if(o.fwmalarminfo != null)
        {
            if(this.fwmalarminfo == null)
                this.fwmalarminfo = o.fwmalarminfo;
            else
                fwmalarminfo.initWithObject(o.fwmalarminfo);
        }
        if(o.fwmFiles != null)
        {
            if(this.fwmFiles == null)
                this.fwmFiles = o.fwmFiles;
            else
                fwmFiles.initWithObject(o.fwmFiles);
        }
        if(o.fwmdevimages != null)
        {
            if(this.fwmdevimages == null)
                this.fwmdevimages = o.fwmdevimages;
            else
                fwmdevimages.initWithObject(o.fwmdevimages);
        }
        if(o.fwmAutoOn != null)
        {
            if(this.fwmAutoOn == null)
                this.fwmAutoOn = o.fwmAutoOn;
            else
                fwmAutoOn.initWithObject(o.fwmAutoOn);
        }
    }
    
    /**
     * Returns true when every section present here is also present in o and the child's isSubset
     * reports a match; sections that are null here place no constraint. For example, if this has
     * only fwmUI set and o has fwmUI and fwmFiles, the result is this.fwmUI.isSubset(o.fwmUI). If
     * o lacks fwmUI, the result is false.
     */
    public boolean isSubset(LXFwm o)
    {
        boolean retval = true;
        // The first check needs no retval guard because retval starts as true.
        if(o.fwmdevimagesInt != null && this.fwmdevimagesInt != null)
            retval = this.fwmdevimagesInt.isSubset(o.fwmdevimagesInt);
        else if(this.fwmdevimagesInt != null)
            retval = false;
        
        // Once retval is false it stays false. The guarded branch is skipped, and the else branch
        // can only set false again, so no further child comparisons run.
        if(retval && o.fwmUsbDlInfo != null && this.fwmUsbDlInfo != null)
            retval = this.fwmUsbDlInfo.isSubset(o.fwmUsbDlInfo);
        else if( this.fwmUsbDlInfo != null)
            retval = false;
        
        if(retval && o.fwmdownloadinfo != null && this.fwmdownloadinfo != null)
            retval = this.fwmdownloadinfo.isSubset(o.fwmdownloadinfo);
        else if( this.fwmdownloadinfo != null)
            retval = false;
        
        if(retval && o.fwmdevupdate != null && this.fwmdevupdate != null)
            retval = this.fwmdevupdate.isSubset(o.fwmdevupdate);
        else if( this.fwmdevupdate != null)
            retval = false;
        
        if(retval && o.fwmversiondetails != null && this.fwmversiondetails != null)
            retval = this.fwmversiondetails.isSubset(o.fwmversiondetails);
        else if( this.fwmversiondetails != null)
            retval = false;
        
        if(retval && o.fwmusbupdate != null && this.fwmusbupdate != null)
            retval = this.fwmusbupdate.isSubset(o.fwmusbupdate);
        else if( this.fwmusbupdate != null)
            retval = false;
        
        if(retval && o.fwminternal != null && this.fwminternal != null)
            retval = this.fwminternal.isSubset(o.fwminternal);
        else if( this.fwminternal != null)
            retval = false;
        
        if(retval && o.fwmUI != null && this.fwmUI != null)
            retval = this.fwmUI.isSubset(o.fwmUI);
        else if( this.fwmUI != null)
            retval = false;
        
        if(retval && o.fwmalarminfo != null && this.fwmalarminfo != null)
            retval = this.fwmalarminfo.isSubset(o.fwmalarminfo);
        else if( this.fwmalarminfo != null)
            retval = false;
        
        if(retval && o.fwmFiles != null && this.fwmFiles != null)
            retval = this.fwmFiles.isSubset(o.fwmFiles);
        else if( this.fwmFiles != null)
            retval = false;
        
        if(retval && o.fwmdevimages != null && this.fwmdevimages != null)
            retval = this.fwmdevimages.isSubset(o.fwmdevimages);
        else if( this.fwmdevimages != null)
            retval = false;
        
        if(retval && o.fwmAutoOn != null && this.fwmAutoOn != null)
            retval = this.fwmAutoOn.isSubset(o.fwmAutoOn);
        else if( this.fwmAutoOn != null)
            retval = false;
        
        return retval;
    }

    /**
     * Setters store the given reference directly. Passing null removes the section, so toJson
     * omits it and isSubset ignores it.
     */
    public void setFwmAutoOn(LXFwmAutoOn o)
    {
        this.fwmAutoOn = o;
    }

    public void setFwmFiles(LXFwmFiles.LXFwmFilesWrapper o)
    {
        this.fwmFiles = o;
    }

    public void setFwmUI(LXFwmUI o)
    {
        this.fwmUI = o;
    }

    public void setFwmUsbDlInfo(LXFwmUsbDlInfo o)
    {
        this.fwmUsbDlInfo = o;
    }

    public void setFwmalarminfo(LXFwmalarminfo o)
    {
        this.fwmalarminfo = o;
    }

    public void setFwmdevimages(LXFwmdevimages o)
    {
        this.fwmdevimages = o;
    }

    public void setFwmdevimagesInt(LXFwmdevimagesInt.LXFwmdevimagesIntWrapper o)
    {
        this.fwmdevimagesInt = o;
    }

    public void setFwmdevupdate(LXFwmdevupdate o)
    {
        this.fwmdevupdate = o;
    }

    public void setFwmdownloadinfo(LXFwmdownloadinfo.LXFwmdownloadinfoWrapper o)
    {
        this.fwmdownloadinfo = o;
    }

    public void setFwminternal(LXFwminternal o)
    {
        this.fwminternal = o;
    }

    public void setFwmusbupdate(LXFwmusbupdate o)
    {
        this.fwmusbupdate = o;
    }

    public void setFwmversiondetails(LXFwmversiondetails.LXFwmversiondetailsWrapper o)
    {
        this.fwmversiondetails = o;
    }

    /**
     * Builds an unwrapped object with one key per non-null section, in the same order fromJson
     * reads them. Null sections are left out rather than written as JSON null.
     */
    public JsonObject toJson()
    {
        JsonObject jsonObject = new JsonObject();

        if(fwmdevimagesInt != null)
            jsonObject.add("fwmdevimagesInt", fwmdevimagesInt.toJson());
        if(fwmUsbDlInfo != null)
            jsonObject.add("fwmUsbDlInfo", fwmUsbDlInfo.toJson());
        if(fwmdownloadinfo != null)
            jsonObject.add("fwmdownloadinfo", fwmdownloadinfo.toJson());
        if(fwmdevupdate != null)
            jsonObject.add("fwmdevupdate", fwmdevupdate.toJson());
        if(fwmversiondetails != null)
            jsonObject.add("fwmversiondetails", fwmversiondetails.toJson());
        if(fwmusbupdate != null)
            jsonObject.add("fwmusbupdate", fwmusbupdate.toJson());
        if(fwminternal != null)
            jsonObject.add("fwminternal", fwminternal.toJson());
        if(fwmUI != null)
            jsonObject.add("fwmUI", fwmUI.toJson());
        if(fwmalarminfo != null)
            jsonObject.add("fwmalarminfo", fwmalarminfo.toJson());
        if(fwmFiles != null)
            jsonObject.add("fwmFiles", fwmFiles.toJson());
        if(fwmdevimages != null)
            jsonObject.add("fwmdevimages", fwmdevimages.toJson());
        if(fwmAutoOn != null)
            jsonObject.add("fwmAutoOn", fwmAutoOn.toJson());

        return jsonObject;
    }

    /**
     * Wraps the toJson output as {"fwm": {...}} and serializes it without whitespace. fromJson
     * accepts both this wrapped form and the bare toJson form.
     */
    public String toJsonStr()
    {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("fwm", toJson());
        String json = jsonObject.toString();
        return json;
    }
}
