/*
 * Base of every request. getRequestString lets the subclass set its transaction id through
 * initTxId, then wraps the id in the Head and the subclass's getTxString in the Body of one
 * Request envelope. appendNode builds a single <name>value</name> node for the subclasses and
 * the beans.
 */
package request;

import constant.ProtocolConstant;

public abstract class Request {
    private String txID;

    public void setTxID(String txID) {
        this.txID = txID;
    }

    protected abstract void initTxId();

    public abstract StringBuffer getTxString();

    public static StringBuffer appendNode(String nodeName, CharSequence value) {
        return new StringBuffer().append("<").append(nodeName).append(">").append(value)
                .append("</").append(nodeName).append(">");
    }

    /**
     * 生成完整的请求报文
     */
    public String getRequestString() {
        initTxId();
        StringBuffer requestStringBuffer = new StringBuffer();
        requestStringBuffer.append(ProtocolConstant.REQUEST_START).append(ProtocolConstant.HEAD_START)
                .append(ProtocolConstant.TX_START).append(txID).append(ProtocolConstant.TX_END)
                .append(ProtocolConstant.HEAD_END).append(ProtocolConstant.BODY_START).append(getTxString())
                .append(ProtocolConstant.BODY_END).append(ProtocolConstant.REQUEST_END);
        return requestStringBuffer.toString();
    }
}
