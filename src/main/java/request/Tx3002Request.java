/*
 * Describes a page watermark for request 3002: text content, a Base64 file and layout numbers. The
 * layout numbers are rotation, spacing, margins, opacity and font size, and each has a default
 * value. getTxString turns them into nodes, and initTxId sets the id "3002". Every numeric field
 * is always sent, so callers only need to set the values that differ from the defaults.
 */
package request;

import util.StringUtil;

public class Tx3002Request extends Request {
    private final String TX_ID="3002";
    /**
     * 页面水印信息
     */
    private String content;
    /**
     * 文件内容的Base64编码
     */
    private String contractFile;
    /**
     * 页面水印内容的旋转角度
     默认为30度
     */
    private float theta =30;
    /**
     * 页面水印x轴间距
     */
    private float xDistance =200;
    /**
     * 页面水印y轴间距
     */
    private float yDistance =200;
    /**
     * 距离左边距
     */
    private float marginLeft =20;
    /**
     * 距离顶端距
     */
    private float marginTop =20;
    /**
     *不透明度
     默认为0.2
     */
    private float opacity = 0.2F;
    /**
     * 字体大小设置
     */
    private float fontSize = 20;

    @Override
    protected void initTxId() {
        this.setTxID(TX_ID);
    }

    @Override
    public StringBuffer getTxString() {
        StringBuffer requestStringBuffer = new StringBuffer();
        // The two string nodes are optional and are written only when non-empty; the numeric nodes
        // after them have no such check.
        if(StringUtil.isNotEmpty(getContent())){
            requestStringBuffer.append(appendNode("content",getContent()));
        }
        if(StringUtil.isNotEmpty(getContractFile())) {
            requestStringBuffer.append(appendNode("contractFile", getContractFile()));
        }
        // Like the other numeric nodes, the default theta of 30 is sent as "30.0".
        requestStringBuffer.append(appendNode("theta",String.valueOf(getTheta())));

        requestStringBuffer.append(appendNode("xDistance",String.valueOf(getxDistance())));

        requestStringBuffer.append(appendNode("yDistance",String.valueOf(getyDistance())));

        requestStringBuffer.append(appendNode("marginLeft",String.valueOf(getMarginLeft())));

        requestStringBuffer.append(appendNode("marginTop",String.valueOf(getMarginTop())));

        // fontSize is written before opacity even though the fields are declared the other way
        // round; the default opacity of 0.2F is sent as "0.2".
        requestStringBuffer.append(appendNode("fontSize",String.valueOf(getFontSize())));
        requestStringBuffer.append(appendNode("opacity",String.valueOf(getOpacity())));

        return requestStringBuffer;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public String getContractFile() {
        return contractFile;
    }

    public void setContractFile(String contractFile) {
        this.contractFile = contractFile;
    }

    /**
     * Exposes the fixed id "3002" without needing initTxId to have run.
     */
    public String getTX_ID() {
        return TX_ID;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getTheta() {
        return theta;
    }

    public void setTheta(float theta) {
        this.theta = theta;
    }

    public float getxDistance() {
        return xDistance;
    }

    public void setxDistance(float xDistance) {
        this.xDistance = xDistance;
    }

    public float getyDistance() {
        return yDistance;
    }

    public void setyDistance(float yDistance) {
        this.yDistance = yDistance;
    }

    public float getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(float marginLeft) {
        this.marginLeft = marginLeft;
    }

    public float getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(float marginTop) {
        this.marginTop = marginTop;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }
}
