/*
 * Builds the body of request 2006 from a file hash and a file name, with initTxId setting the id
 * "2006".
 */
package request;

import util.StringUtil;

public class Tx2006Request extends Request {
    private final String TX_ID="2006";
    private String fileHash;
    private String fileName;

    @Override
    protected void initTxId() {
        this.setTxID(TX_ID);
    }

    @Override
    public StringBuffer getTxString() {
        StringBuffer requestStringBuffer = new StringBuffer();
        // fileHash always comes before fileName, and either one is left out when empty, so with
        // neither set the returned buffer is empty.
        if(StringUtil.isNotEmpty(getFileHash())) {
            requestStringBuffer.append(appendNode("fileHash", getFileHash()));
        }
        if(StringUtil.isNotEmpty(getFileName())) {
            requestStringBuffer.append(appendNode("fileName", getFileName()));
        }
        return requestStringBuffer;
    }

    public String getFileHash() {
        return fileHash;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
