/*
 * Builds the body of request 2007 from one transaction hash; initTxId sets the id "2007", and
 * getTxString omits the txHash node when the hash is null or empty.
 */
package request;

import util.StringUtil;

public class Tx2007Request extends Request {
    private final String TX_ID="2007";
    private String txHash;

    @Override
    protected void initTxId() {
        this.setTxID(TX_ID);
    }

    @Override
    public StringBuffer getTxString() {
        StringBuffer requestStringBuffer = new StringBuffer();
        if(StringUtil.isNotEmpty(getTxHash())) {
            requestStringBuffer.append(appendNode("txHash", getTxHash()));
        }
        return requestStringBuffer;
    }

    public String getTxHash() {
        return txHash;
    }

    public void setTxHash(String txHash) {
        this.txHash = txHash;
    }
}
