/*
 * One party that signs in request 1011: its userID, its sealId and where its seal goes.
 * getXMLStringBuffer writes them inside one signatory node, the SignInfo inside signInfo, and
 * leaves out a value that is empty.
 */
package request.bean;

import constant.ProtocolConstant;

import request.Request;

public class Signatory {
    private String userID;
    private String sealId;
    private SignInfo signInfo;

    public StringBuffer getXMLStringBuffer() {
        StringBuffer stringBuffer = new StringBuffer();
        SignInfo.appendIfNotEmpty(stringBuffer, ProtocolConstant.USER_ID, getUserID());
        SignInfo.appendIfNotEmpty(stringBuffer, ProtocolConstant.SEAL_ID, getSealId());
        if (getSignInfo() != null) {
            stringBuffer.append(Request.appendNode(ProtocolConstant.SIGN_INFO, getSignInfo().getXMLStringBuffer()));
        }
        return Request.appendNode(ProtocolConstant.SIGNATORY, stringBuffer);
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getSealId() {
        return sealId;
    }

    public void setSealId(String sealId) {
        this.sealId = sealId;
    }

    public SignInfo getSignInfo() {
        return signInfo;
    }

    public void setSignInfo(SignInfo signInfo) {
        this.signInfo = signInfo;
    }
}
