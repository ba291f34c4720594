/*
 * Builds the transaction-specific body of request 1011 as a run of nodes made by the inherited
 * appendNode. The body draws on two flags, five optional strings, an optional platform SignInfo
 * and a list of Signatory beans. Callers fill the fields through the setters before getTxString
 * reads them. initTxId hands the fixed id "1011" to the inherited setTxID, and getTxString returns
 * only this body, without the id.
 */
package request;

import java.util.LinkedList;

import request.bean.SignInfo;
import request.bean.Signatory;

import util.StringUtil;

public class Tx1011Request extends  Request {
    /**
     * Fixed transaction id that initTxId passes to setTxID; every instance uses the same value.
     */
    private final String TX_ID="1011";
    private boolean isPlatformSignatory;
    private boolean crossPageSign = false;
    private String serialNumber;
    private String sealId;
    private String contractName;
    private String contractType;
    private String contractFile;
    private SignInfo platformSignInfo;
    /**
     * Starts as an empty list, so the signatories node is left out until entries are added through
     * getSignatories or a list is passed to setSignatories.
     */
    private LinkedList<Signatory> signatories = new LinkedList<>();

    @Override
    public void initTxId(){
        this.setTxID(TX_ID);
    }

    @Override
    public StringBuffer getTxString(){
        StringBuffer stringBuffer = new StringBuffer();
        // Both flags are always written as "1" or "0", unlike the string fields below, which are
        // skipped when empty.
        if(isPlatformSignatory){
            stringBuffer.append(appendNode("platformIsSignatory","1"));
        }else{
            stringBuffer.append(appendNode("platformIsSignatory","0"));
        }
        if(isCrossPageSign()){
            stringBuffer.append(appendNode("crossPageSign","1"));
        }else{
            stringBuffer.append(appendNode("crossPageSign","0"));
        }
        // Each string node is written only when StringUtil.isNotEmpty holds, in the fixed order
        // serialNumber, contractFile, contractName, contractType, sealId; a field left unset
        // produces no node at all.
        if(StringUtil.isNotEmpty(getSerialNumber())) {
            stringBuffer.append(appendNode("serialNumber", getSerialNumber()));
        }
        if(StringUtil.isNotEmpty(getContractFile())) {
            stringBuffer.append(appendNode("contractFile", getContractFile()));
        }
        if(StringUtil.isNotEmpty(getContractName())) {
            stringBuffer.append(appendNode("contractName", getContractName()));
        }
        if(StringUtil.isNotEmpty(getContractType())) {
            stringBuffer.append(appendNode("contractType", getContractType()));
        }
        if(StringUtil.isNotEmpty(getSealId())) {
            stringBuffer.append(appendNode("sealId", getSealId()));
        }
        //如果存在平台合同签名信息
        if(platformSignInfo != null){
            // The bean's own serialized form is wrapped in a single platformSignInfo node, so its
            // inner nodes sit one level below the flags.
            stringBuffer.append(appendNode("platformSignInfo",platformSignInfo.getXMLStringBuffer()));
        }
        //如果存在合同签署方信息
        if(!getSignatories().isEmpty()){
            // For example, two signatories give one signatories node that holds both serialized
            // beans in list order, not two separate wrapper nodes.
            StringBuffer signatoryStringBuffer = new StringBuffer();
            for(Signatory signatory:getSignatories()){
                signatoryStringBuffer.append(signatory.getXMLStringBuffer());
            }
            stringBuffer.append(appendNode("signatories",signatoryStringBuffer));
        }
        return stringBuffer;
    }

    public boolean isCrossPageSign() {
        return crossPageSign;
    }

    public void setCrossPageSign(boolean crossPageSign) {
        this.crossPageSign = crossPageSign;
    }

    public boolean isPlatformSignatory() {
        return isPlatformSignatory;
    }

    public void setPlatformSignatory(boolean platformSignatory) {
        isPlatformSignatory = platformSignatory;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSealId() {
        return sealId;
    }

    public void setSealId(String sealId) {
        this.sealId = sealId;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    /**
     * Returns the live list rather than a copy, so entries added to it change what the next
     * getTxString call emits.
     */
    public LinkedList<Signatory> getSignatories() {
        return signatories;
    }

    public void setSignatories(LinkedList<Signatory> signatories) {
        this.signatories = signatories;
    }

    public String getContractFile() {
        return contractFile;
    }

    public void setContractFile(String contractFile) {
        this.contractFile = contractFile;
    }

    public SignInfo getPlatformSignInfo() {
        return platformSignInfo;
    }

    public void setPlatformSignInfo(SignInfo platformSignInfo) {
        this.platformSignInfo = platformSignInfo;
    }
}
