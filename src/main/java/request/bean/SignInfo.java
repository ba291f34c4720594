/*
 * Where a seal goes: by keyword (keyWord, offsetX, offsetY, written inside keyWordInfo) or by
 * coordinates (page and the seal's corners, written inside locationInfo). getXMLStringBuffer
 * writes only the nodes whose values are non-empty and leaves out a group with none; the caller
 * wraps the result in its own node.
 */
package request.bean;

import constant.ProtocolConstant;

import request.Request;

import util.StringUtil;

/**
 * Every keyword, offset, page and corner is kept as text and written into the XML exactly as set,
 * and a null or empty field counts as not given.
 */
public class SignInfo {
    private String keyWord;
    private String offsetX;
    private String offsetY;
    private String page;
    private String sealLBX;
    private String sealLBY;
    private String sealRUX;
    private String sealRUY;

    /**
     * keyWordInfo is built first and locationInfo second, each with its children in a fixed order.
     * A SignInfo with keyWord 甲方 and offsetX 10 gives
     * <keyWordInfo><keyWord>甲方</keyWord><offsetX>10</offsetX></keyWordInfo> and no locationInfo,
     * and both groups appear together when both have values.
     */
    public StringBuffer getXMLStringBuffer() {
        StringBuffer keyWordInfo = new StringBuffer();
        // Each child is tested on its own, so an empty keyWord does not stop offsetX or offsetY
        // from being written.
        appendIfNotEmpty(keyWordInfo, ProtocolConstant.KEY_WORD, getKeyWord());
        appendIfNotEmpty(keyWordInfo, ProtocolConstant.OFFSET_X, getOffsetX());
        appendIfNotEmpty(keyWordInfo, ProtocolConstant.OFFSET_Y, getOffsetY());
        StringBuffer locationInfo = new StringBuffer();
        appendIfNotEmpty(locationInfo, ProtocolConstant.PAGE, getPage());
        appendIfNotEmpty(locationInfo, ProtocolConstant.SEAL_LBX, getSealLBX());
        appendIfNotEmpty(locationInfo, ProtocolConstant.SEAL_LBY, getSealLBY());
        appendIfNotEmpty(locationInfo, ProtocolConstant.SEAL_RUX, getSealRUX());
        appendIfNotEmpty(locationInfo, ProtocolConstant.SEAL_RUY, getSealRUY());

        // With every field empty the result is an empty buffer, which Signatory still wraps as an
        // empty signInfo node.
        StringBuffer stringBuffer = new StringBuffer();
        if (keyWordInfo.length() > 0) {
            stringBuffer.append(Request.appendNode(ProtocolConstant.KEY_WORD_INFO, keyWordInfo));
        }
        if (locationInfo.length() > 0) {
            stringBuffer.append(Request.appendNode(ProtocolConstant.LOCATION_INFO, locationInfo));
        }
        return stringBuffer;
    }

    /**
     * Package-private and static so that Signatory, in the same package, drops values by the same
     * rule: both null and empty values are skipped through StringUtil.isNotEmpty.
     */
    static void appendIfNotEmpty(StringBuffer stringBuffer, String nodeName, String value) {
        if (StringUtil.isNotEmpty(value)) {
            stringBuffer.append(Request.appendNode(nodeName, value));
        }
    }

    /**
     * getXMLStringBuffer reads the fields through these public getters, so an override of a getter
     * changes what is written.
     */
    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(String offsetX) {
        this.offsetX = offsetX;
    }

    public String getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(String offsetY) {
        this.offsetY = offsetY;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getSealLBX() {
        return sealLBX;
    }

    public void setSealLBX(String sealLBX) {
        this.sealLBX = sealLBX;
    }

    public String getSealLBY() {
        return sealLBY;
    }

    public void setSealLBY(String sealLBY) {
        this.sealLBY = sealLBY;
    }

    public String getSealRUX() {
        return sealRUX;
    }

    public void setSealRUX(String sealRUX) {
        this.sealRUX = sealRUX;
    }

    public String getSealRUY() {
        return sealRUY;
    }

    public void setSealRUY(String sealRUY) {
        this.sealRUY = sealRUY;
    }
}
