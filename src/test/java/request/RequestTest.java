/*
 * Pins the exact XML that getRequestString produces for requests 1011, 2005, 2006, 2007 and 3002
 * by comparing it with a hand-written envelope. The cases show which nodes are always written,
 * which are dropped when null or empty, and the fixed order in which the nodes appear.
 */
package request;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import request.bean.SignInfo;
import request.bean.Signatory;

public class RequestTest {
    /**
     * Builds the expected Request, Head, TxID and Body wrapping, so each test states only the
     * transaction id and the body.
     */
    private static String envelope(String txId, String body) {
        return "<Request><Head><TxID>" + txId + "</TxID></Head><Body>" + body + "</Body></Request>";
    }

    /**
     * The platform position has only keyword fields, so only keyWordInfo appears for it, and the
     * first signatory's position has only coordinates, so only locationInfo appears. The second
     * signatory sets just userID and comes out with no sealId or signInfo, and the signatories
     * keep the order in which they were added.
     */
    @Test
    public void tx1011WithPlatformSignInfoAndTwoSignatories() {
        Tx1011Request request = new Tx1011Request();
        request.setPlatformSignatory(true);
        request.setSerialNumber("S1");
        request.setContractName("租赁合同");
        request.setSealId("seal0");
        SignInfo platform = new SignInfo();
        platform.setKeyWord("甲方");
        platform.setOffsetX("10");
        request.setPlatformSignInfo(platform);
        SignInfo located = new SignInfo();
        located.setPage("2");
        located.setSealLBX("1");
        located.setSealLBY("2");
        located.setSealRUX("3");
        located.setSealRUY("4");
        Signatory first = new Signatory();
        first.setUserID("u1");
        first.setSealId("seal1");
        first.setSignInfo(located);
        Signatory second = new Signatory();
        second.setUserID("u2");
        request.getSignatories().add(first);
        request.getSignatories().add(second);

        assertEquals(envelope("1011", "<platformIsSignatory>1</platformIsSignatory><crossPageSign>0</crossPageSign>"
                + "<serialNumber>S1</serialNumber><contractName>租赁合同</contractName><sealId>seal0</sealId>"
                + "<platformSignInfo><keyWordInfo><keyWord>甲方</keyWord><offsetX>10</offsetX></keyWordInfo></platformSignInfo>"
                + "<signatories><signatory><userID>u1</userID><sealId>seal1</sealId><signInfo><locationInfo><page>2</page>"
                + "<sealLBX>1</sealLBX><sealLBY>2</sealLBY><sealRUX>3</sealRUX><sealRUY>4</sealRUY></locationInfo></signInfo>"
                + "</signatory><signatory><userID>u2</userID></signatory></signatories>"), request.getRequestString());
    }

    /**
     * Both flags are written as 1 or 0 even when nothing else is, while the empty serialNumber and
     * contractFile leave no node.
     */
    @Test
    public void tx1011LeavesOutEmptyStrings() {
        Tx1011Request request = new Tx1011Request();
        request.setCrossPageSign(true);
        request.setSerialNumber("");
        request.setContractFile("");

        assertEquals(envelope("1011", "<platformIsSignatory>0</platformIsSignatory><crossPageSign>1</crossPageSign>"),
                     request.getRequestString());
    }

    @Test
    public void tx2005Tx2006Tx2007() {
        Tx2005Request tx2005 = new Tx2005Request();
        tx2005.setImageData("aW1n");
        Tx2006Request tx2006 = new Tx2006Request();
        tx2006.setFileHash("h1");
        tx2006.setFileName("a.pdf");
        Tx2007Request tx2007 = new Tx2007Request();

        assertEquals(envelope("2005", "<imageData>aW1n</imageData>"), tx2005.getRequestString());
        assertEquals(envelope("2006", "<fileHash>h1</fileHash><fileName>a.pdf</fileName>"), tx2006.getRequestString());
        // A 2007 request with no txHash still gets the full envelope, with an empty Body.
        assertEquals(envelope("2007", ""), tx2007.getRequestString());
    }

    /**
     * Only content is set, so the other nodes carry the values the request starts with, printed in
     * Java's decimal form such as 30.0.
     */
    @Test
    public void tx3002WithDefaults() {
        Tx3002Request request = new Tx3002Request();
        request.setContent("机密");

        assertEquals(envelope("3002", "<content>机密</content><theta>30.0</theta><xDistance>200.0</xDistance>"
                + "<yDistance>200.0</yDistance><marginLeft>20.0</marginLeft><marginTop>20.0</marginTop>"
                + "<fontSize>20.0</fontSize><opacity>0.2</opacity>"), request.getRequestString());
    }
}
