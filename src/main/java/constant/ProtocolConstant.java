/*
 * Gathers the literal strings for an XML-style message envelope and the names of its parameter
 * fields, all as public static finals. The tag constants come in start and end pairs: Request or
 * Response wraps Head and Body, and TxID, ResponseCode and ResponseDesc sit among them. The
 * remaining constants are bare element or field names without angle brackets, covering people,
 * firms, seals, contracts, signing positions and files. Their values are plain literals with no
 * attributes or namespaces.
 */
package constant;

public class ProtocolConstant
{
	/**
	 * Each start tag has an end tag built from the same name with a leading slash.
	 */
	public static final String REQUEST_START = "<Request>";

	public static final String REQUEST_END = "</Request>";

	/**
	 * The response envelope mirrors the request one with its own tag name.
	 */
	public static final String RESPONSE_START = "<Response>";

	public static final String RESPONSE_END = "</Response>";

	/**
	 * Head and Body are section tags used inside a Request or Response.
	 */
	public static final String HEAD_START = "<Head>";

	public static final String HEAD_END = "</Head>";

	public static final String BODY_START = "<Body>";

	public static final String BODY_END = "</Body>";

	/**
	 * Start and end tags for the transaction identifier.
	 */
	public static final String TX_START = "<TxID>";

	public static final String TX_END = "</TxID>";

	/**
	 * The constant names use the REPONSE spelling, while their values spell ResponseCode and
	 * ResponseDesc correctly; keep each as written.
	 */
	public static final String REPONSE_CODE_START = "<ResponseCode>";

	public static final String REPONSE_CODE_END = "</ResponseCode>";

	public static final String REPONSE_DESC_START = "<ResponseDesc>";

	public static final String REPONSE_DESC_END = "</ResponseDesc>";

	/**
	 * From here on the values have no angle brackets, and their case is not uniform, for example
	 * IdType against personName. Match each value exactly.
	 */
	public static final String PERSON_NAME = "personName";

	public static final String ID_TYPE = "IdType";

	public static final String IDENTIFICATION_NUMBER = "IdentificationNumber";

	public static final String LOCATION = "location";

	public static final String EMAIL = "Email";

	public static final String PHONE_NUMBER = "PhoneNumber";

	public static final String BANK_CARD_NUMBER = "bankCardNumber";

	public static final String BANK_RESERVED_PHONE_NUMBER = "bankReservedPhoneNumber";

	public static final String FIRM_NAME = "firmName";

	public static final String FIRM_TELEPHONE_NUMBER = "firmTelephoneNumber";

	/**
	 * The REPRESENTITIVE spelling appears in both the constant names and their string values.
	 */
	public static final String FIRM_REPRESENTITIVE_NAME = "firmRepresentitiveName";

	public static final String FIRM_REPRESENTITIVE_ID_TYPE = "firmRepresentitiveIdType";

	public static final String FIRM_REPRESENTITIVE_ID = "firmRepresentitiveId";

	public static final String USER_ID = "userID";

	public static final String IMAGE_DATA = "imageData";

	public static final String SEAL_ID = "sealId";

	public static final String SERIAL_NUMBER = "serialNumber";

	public static final String TEMPLATE_ID = "templateId";

	public static final String AUTH_CODE = "authCode";

	public static final String PLATFORM_IS_SIGNATORY = "platformIsSignatory";

	public static final String CROSS_PAGE_SIGN = "crossPageSign";

	public static final String CONTRACT_NAME = "contractName";

	public static final String CONTRACT_DATA = "contractData";

	/**
	 * A contract data item is described by the key and value names that follow.
	 */
	public static final String CONTRACT_DATA_ITEM = "contractDataItem";

	public static final String CONTRACT_DATA_KEY = "contractDataKey";

	public static final String CONTRACT_DATA_VALUE = "contractDataValue";

	public static final String ATTACHMENT_NAME = "attachmentName";

	public static final String ATTACHMENT_CONTENT_HASH = "attachmentContentHash";

	public static final String SIGNATORIES = "signatories";
	
	public static final String SIGNATORY = "signatory";
	
	/**
	 * Signing-related names, kept exactly as written.
	 */
	public static final String AUTHORIZATION_TIME = "authorizationTime";
	
	public static final String SIGN_LOCATION = "signLocation";
	
	public static final String CONTRACT_TYPE = "contractType";
	
	public static final String LOCATION_INFOS = "locationInfos";
	
	public static final String SIGN_INFO = "signInfo";
	
	public static final String KEY_WORD_INFO = "keyWordInfo";
	
	public static final String KEY_WORD = "keyWord";
	
	/**
	 * Offset, size, page, angle and font names for placing a seal.
	 */
	public static final String OFFSET_X = "offsetX";
	
	public static final String OFFSET_Y = "offsetY";
	
	public static final String SEAL_WITH = "sealWith";
	
	public static final String SEAL_HEIGHT = "sealHeight";
	
	public static final String PAGE = "page";
	
	public static final String THETA = "theta";
	
	public static final String FONT_SIZE = "fontSize";
	
	/**
	 * Names for corner coordinates of a seal, each value equal to its own literal.
	 */
	public static final String SEAL_LBX = "sealLBX";
	
	public static final String SEAL_LBY = "sealLBY";
	
	public static final String SEAL_RUX = "sealRUX";
	
	public static final String SEAL_RUY = "sealRUY";
	
	public static final String LOCATION_INFO = "locationInfo";
	
	public static final String PLATFORM_SIGN_INFO = "platformSignInfo";
	
	public static final String CONTRACT_FILE = "contractFile";
	
	public static final String CONTRACT_ID = "contractId";
	
	/**
	 * Identity-check fields: identification image, selfie data, redirect URL and token names.
	 */
	public static final String IDENTIFICATION_IMAGE = "identificationImage";
	
	public static final String SELFIE_DATA = "selfieData";
	
	public static final String REDIRECT_URL = "redirectUrl";
	
	public static final String BIZ_TOKEN = "bizToken";
	
	public static final String FIRM_ID_TYPE = "firmIdType";
	
	public static final String FIRM_ID_NUMBER = "firmIdNumber";
	
	/**
	 * File name, file hash and transaction hash field names.
	 */
	public static final String FILE_NAME = "fileName";
	
	public static final String FILE_HASH = "fileHash";
	
	public static final String TX_HASH = "txHash";
	
	public static final String CONTENT = "content";
	
	/**
	 * Margin and distance names for laying out content.
	 */
	public static final String MARGIN_LEFT = "marginLeft";
	
	public static final String MARGIN_TOP = "marginTop";
	
	public static final String X_DISTANCE = "xDistance";
	
	public static final String Y_DISTANCE = "yDistance";
	
	//透明度
	public static final String OPACITY = "opacity";
}
