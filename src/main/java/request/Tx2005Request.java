/*
 * Carries one image string for request 2005. getTxString writes it as an imageData node, and
 * returns an empty buffer when the value is null or empty; initTxId sets the id "2005".
 */
package request;

import util.StringUtil;

public class Tx2005Request extends Request {
    private final String TX_ID="2005";
    private String imageData;

    @Override
    protected void initTxId() {
        this.setTxID(TX_ID);
    }

    @Override
    public StringBuffer getTxString() {
        StringBuffer requestStringBuffer = new StringBuffer();
        if(StringUtil.isNotEmpty(getImageData())) {
            requestStringBuffer.append(appendNode("imageData", getImageData()));
        }
        return requestStringBuffer;
    }

    public String getImageData() {
        return imageData;
    }

    public void setImageData(String imageData) {
        this.imageData = imageData;
    }
}
