/*
 * Maps a native Windows scanning library into Java through JNA: the interface holds the native
 * call signatures, the integer codes those calls and their records take or report, and Structure
 * subclasses whose field order and sizes mirror the native records. A caller gets a handle from
 * eslInit, passes it as an int to the other calls, and fills parameter records whose no-arg
 * constructors stamp their own type code and byte size into the first two fields. Results come
 * back through each call's boolean return and the status int written into pStatus. During
 * eslExecute they also arrive through EslCallback, whose header type tells which callback record
 * to lay over the memory it receives.
 */
package com.epson.scannerdoc.epsonservice;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.WString;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.win32.StdCallLibrary;

import java.util.Arrays;
import java.util.List;

/**
 * Extends Library rather than StdCallLibrary, so JNA calls these functions with its default C
 * calling convention; only the callback interface is declared stdcall.
 */
public interface EScanLibrary extends Library {
    /**
     * Every field declared in an interface is implicitly public, static and final, so the explicit
     * final here and on the next line changes nothing.
     */
    final String LICENSE_KEY = "This Library need to set licence key.";
    /**
     * Default value for the Java-only deviceName field of EslParamScanBasic; it never enters a
     * native layout.
     */
    final String DEVICE_NAME = "DS-530";

    // 关于 CallBack 参数类型の宏定义
    /** 扫描状态通知				*/
    public static final int CBDT_STATUS_SCAN			= 0x0001;
    /** 本地文件保存通知			*/
    public static final int CBDT_IMAGE_FILE				= 0x0011;
    /** 内存图像通知			*/
    public static final int CBDT_IMAGE_MEMORY			= 0x0012;
    /** 二维码分析结果通知		*/
    public static final int CBDT_DATA_OBR				= 0x00010001;
    /** OCR分析结果通知			*/
    public static final int CBDT_DATA_OCR				= 0x00010002;

    // 扫描状态 Status 参数值の宏定义
    /** 读取状态更新				*/
    public static final int STATUS_SCAN_UPDATE_PROGRESS	= 0x00000001;
    /** 读取结束					*/
    public static final int STATUS_SCAN_PAGE_END		= 0x00000002;

    // 本地文件保存状态 Status 参数值の宏定义
    /** 静态文件					*/
    public static final int STATUS_IMAGE_FILE_INFO		= 0x00000011;
    /** 静态内存					*/
    public static final int STATUS_IMAGE_MEMORY_INFO	= 0x00000012;

    // 二维码/OCR 分析结果 Status 参数值の宏定义
    /** 二维码分析结果通知			*/
    public static final int STATUS_DATA_OBR_RESULT		= 0x00000031;
    /** OCR分析结果通知		*/
    public static final int STATUS_DATA_OCR_RESULT		= 0x00000041;

    // ParameterType の宏定义
    /** 读取信息用				*/
    public static final int ESL_PARAM_SCAN_BASIC		= 0x00000001;
    /** 读取信息扩展用 Version1	*/
    public static final int ESL_PARAM_SCAN_EX_V1		= 0x00000002;
    /** 保存信息用				*/
    public static final int ESL_PARAM_SAVE_BASIC		= 0x00000011;
    /** 保存信息扩展用 Version1	*/
    public static final int ESL_PARAM_SAVE_EX_V1		= 0x00000012;
    /** JPEG 保存信息用			*/
    public static final int ESL_PARAM_SAVE_JPEG			= 0x00000021;
    /** TIFF 保存信息用			*/
    public static final int ESL_PARAM_SAVE_TIFF			= 0x00000022;
    /** PDF 保存信息用			*/
    public static final int ESL_PARAM_SAVE_PDF			= 0x00000023;
    /** 二维码识别信息用			*/
    public static final int ESL_PARAM_OBR_BASIC			= 0x00010001;
    /** OCR 识别信息用			*/
    public static final int ESL_PARAM_OCR_BASIC			= 0x00020002;
    /** OCR 识别信息扩展用 Version1	*/
    public static final int ESL_PARAM_OCR_EX_V1			= 0x00020003;
    /** 原装信息用获取			*/
    public static final int ESL_PARAM_INFO_BASIC		= 0x00000101;

    // 以下是上面参数对应の结构体size
    final int ESL_SIZE_EslParamScanBasic = 68;
    /**
     * These sizes hold when NativeLong is 4 bytes and Java char maps to a 2-byte wchar_t, as under
     * JNA on Windows, with each short padded up to the next 4-byte field; ScanExV1 is the 68 bytes
     * of the basic scan layout plus six trailing ints (24), giving 92.
     */
    final int ESL_SIZE_EslParamScanExV1 = 92;
    /**
     * Five ints (20) + filePath of 260 chars (520) + fileNameType (4) + fileNamePrefix of 40 chars
     * (80) + fileTimeFormat (4) + two shorts sharing one 4-byte slot (4) = 632.
     */
    final int ESL_SIZE_EslParamSaveBasic = 632;
    /**
     * The 632 bytes of the basic save layout + four file ints (16) + four NativeLongs (16) + eight
     * assort ints (32) + four NativeLongs (16) + folderNameType (4) + folderNamePrefix (80) + two
     * shorts (4) + one int (4) = 804.
     */
    final int ESL_SIZE_EslParamSaveExV1 = 804;
    /**
     * JNA passes a boolean field as a 4-byte int by default, so type (4) + size (4) + imgQuality
     * padded to 4 + encProgressive (4) = 16.
     */
    final int ESL_SIZE_EslParamSaveJPEG = 16;
    /**
     * Five ints (20) plus imgQuality (2) reach 22, rounded up to the 4-byte alignment of the
     * record: 24.
     */
    final int ESL_SIZE_EslParamSaveTIFF = 24;
    /**
     * Four ints (16) plus the boolean addOcrText stored as a 4-byte int: 20.
     */
    final int ESL_SIZE_EslParamSavePDF = 20;
    /**
     * Eight ints (32) + four NativeLong bounds (16) = 48.
     */
    final int ESL_SIZE_EslParamOBRBasic = 48;
    /**
     * Six ints (24) + four NativeLong bounds (16) = 40.
     */
    final int ESL_SIZE_EslParamOCRBasic = 40;
    /**
     * The 40 bytes of the basic OCR layout plus ocrCharType (4) = 44.
     */
    final int ESL_SIZE_EslParamOCRExV1 = 44;
    /**
     * Two ints (8) + two 256-char buffers at 2 bytes per char (1024) + three reserved ints (12) =
     * 1044.
     */
    final int ESL_SIZE_EslParamInfoBasic = 1044;
    // docSource의取り值
    /** 自动判断			*/
    public static final int SRC_AUTO			    = -1;

    /** 平板				*/
    public static final int SRC_FLATBED				= 0;
    /** 自动进纸单面			*/
    public static final int SRC_FEEDER_SIMPLEX		= 1;
    /** 自动进纸双面			*/
    public static final int SRC_FEEDER_DUPLEX		= 2;

    // enable, type の部分
    /** 变更				*/
    public static final int POT_SET			= 0;
    /** 设备的当前值等			*/
    public static final int POT_GET_CURRENT			= 1;
    /** 设备空间			*/
    public static final int POT_GET_DEFAULT			= 2;

    // execType の值
    /** 扫描・保存		*/
    public static final int ET_SCAN_AND_SAVE		= 0x0;
    /** 扫描・图像で残す	*/
    public static final int ET_SCAN_AND_STORE		= 0x1;
    /** 保存图像			*/
    public static final int ET_SAVE_STORED_IMAGE	= 0x2;
    /** 只获得图像			*/
    public static final int ET_GET_STORED_IMAGE		= 0x3;
    /** 二维码分析			*/
    public static final int ET_GET_OBR_DATA			= 0x4;
    /** OCR 分析			*/
    public static final int ET_GET_OCR_DATA			= 0x5;

    // connectType の部分
    /** 未指定			*/
    public static final int CT_DEFAULT = 0;
    /** 本地裝置		*/
    public static final int CT_LOCAL = 1;
    /** 网络（IPv4）	*/
    public static final int CT_NET_IPV4 = 2;
    /** 网络（IPv6）	*/
    public static final int CT_NET_IPV6 = 3;

    // ocrLanguage の部分
    /** 无		*/
    public static final int OL_NONE			= 0x00;
    /** OCR-A	*/
    public static final int OL_OCR_A		= 0x01;
    /** OCR-B	*/
    public static final int OL_OCR_B		= 0x02;
    /** 英语		*/
    public static final int OL_EN		= 0x10;
    /** 日语		*/
    public static final int OL_JA		= 0x11;
    /** 繁体中国*/
    public static final int OL_ZH_TW	= 0x12;
    /** 简体中国*/
    public static final int OL_ZH_CN	= 0x13;
    /** 韩国		*/
    public static final int OL_KO		= 0x14;
    /** 法语		*/
    public static final int OL_FR		= 0x15;
    /** 意大利语	*/
    public static final int OL_IT		= 0x16;
    /** 德语		*/
    public static final int OL_DE		= 0x17;
    /** 西班牙	*/
    public static final int OL_ES		= 0x18;
    /** 葡萄牙语	*/
    public static final int OL_PT		= 0x19;
    /** 荷兰语	*/
    public static final int OL_NL		= 0x1A;
    /** 俄语		*/
    public static final int OL_RU		= 0x1B;
    /** 乌克兰语	*/
    public static final int OL_UK		= 0x1C;

    // symbolType の值
    /** UPC/EAN		*/
    public static final int ESL_SYMBOL_UPC_EAN_JAN	= 0x0001;
    /** Interleaved 2 of 5	*/
    public static final int ESL_SYMBOL_ITF			= 0x0002;
    /** Code 39				*/
    public static final int ESL_SYMBOL_CODE39		= 0x0004;
    /** NW-7 (Codabar)		*/
    public static final int ESL_SYMBOL_CODABAR		= 0x0008;
    /** Code128				*/
    public static final int ESL_SYMBOL_CODE128		= 0x0010;
    /** QRcode				*/
    public static final int ESL_SYMBOL_QR	    	= 0x0020;
    /** PDF417				*/
    public static final int ESL_SYMBOL_PDF417	    = 0x0040;

    // fileFormat の部分
    /** 可视 BMP		*/
    public static final int FF_BMP		= 0x0;
    /** Jpeg			*/
    public static final int FF_JPEG		= 0x1;
    /** single TIFF		*/
    public static final int FF_TIFF		= 0x2;
    /** Multi TIFF		*/
    public static final int FF_MULTITIFF	= 0x3;
    /** PDF				*/
    public static final int FF_PDF		= 0x4;

    // docSize value
    /** 自动判断				*/
    public static final int DS_AUTO = -1;
    /** 自定义				*/
    public static final int DS_USER = 0x00;
    /** A3					*/
    public static final int DS_A3 = 0x01;
    /** A4					*/
    public static final int DS_A4 = 0x02;
    /** A5					*/
    public static final int DS_A5 = 0x03;
    /** B4					*/
    public static final int DS_B4 = 0x11;
    /** B5					*/
    public static final int DS_B5 = 0x12;
    /** US LEDGER			*/
    public static final int DS_US_LEDGER = 0x21;
    /** US LEGAL			*/
    public static final int DS_US_LEGAL = 0x22;
    /** US LETTER			*/
    public static final int DS_US_LETTER = 0x23;

    // imgType の取り值
    /** 自动判断*/
    public static final int IT_AUTO		= -1;
    /** 彩色	*/
    public static final int IT_COLOR	= 0;	  
    /** 灰度	*/
    public static final int IT_GRAY		= 1;
    /** 黑白	*/
    public static final int IT_MONO		= 2;

    // docRotate の取り値
    /** 自动判断*/
    public static final int DR_AUTO = -1;
    /** 没有旋转*/
    public static final int DR_NONE = 0x00;
    /** 旋转90 度*/
    public static final int DR_R90 = 0x01;
    /** 旋转180 度*/
    public static final int DR_R180 = 0x02;
    /** 旋转270 度*/
    public static final int DR_R270 = 0x03;

    // docEnhance の取り値
    /** 不进行强化	*/
    public static final int DE_NONE = 0x00;
    /** 文字标准强化	*/
    public static final int DE_TET_STD = 0x01;
    /** 文字高强化	*/
    public static final int DE_TET_HIGH = 0x02;
    /** 照片强化	*/
    public static final int DE_AAS = 0x11;

    // imgFilter の取り値
    /** 没有过滤	*/
    public static final int PHR_NONE = 0x00;
    /** 照片中处理 */
    public static final int PHR_ON = 0x01;

    // skewCorrect の取り値
    /** 无动作 */
    public static final int SC_NONE = 0x00;
    /** 以边の描画部分为基准纠正歪斜 */
    public static final int SC_EDGE = 0x01;
    /** 以文字排列部分为基准纠正歪斜 */
    public static final int SC_CONTENTS = 0x02;
    /** 以边の描画和文字排列部分为基准纠正歪斜 */
    public static final int SC_BOTH = 0x03;

    // peakDetect の取り値
    /** 不探测 */
    public static final int BPS_NONE = 0x00;
    /** 低—厚的混合原稿(4 号信封，复写纸) */
    public static final int BPS_VERY_LOW = 0x01;
    /** 中低—厚一点的原稿( 报纸,DM) */
    public static final int BPS_LOW = 0x02;
    /** 中高 */
    public static final int BPS_MEDIUM = 0x03;
    /** 高—感度高い情况*/
    public static final int BPS_HIGH = 0x04;

    // doubleDetectLength の取り値
    /** 不探测 */
    public static final int DFD_NONE = 0x00;
    /** 低感度*/
    public static final int DFD_LOW = 0x01;
    /** 高感度*/
    public static final int DFD_HIGH = 0x02;

    // unit の取り值
    /** 英寸		*/
    public static final int SU_INCH = 0x0;
    /** 厘米        */
    public static final int SU_CENTIMETER = 0x1;
    /** px基準		*/
    public static final int SU_PIXEL = 0x2;

    // optPunchHoleRemove 取得的值
    public static final int ESL_REMOVE_SEPARATOR = 0x0001; // 正面
    /**
     * These values are distinct single bits, so several can share one int: 0x0001 | 0x0002 |
     * 0x0004 = 0x0007.
     */
    public static final int ESL_REMOVE_SEPARATOR_BACK = 0x0002; // 背面
    public static final int ESL_DETECT_BLANKPAGE_BACK = 0x0004; // 背面

    // imgFilter的值
    /** USM*/
    public static final int ESL_IMGFILTER_USM = 0x0001;
    /** Descreen*/
    public static final int ESL_IMGFILTER_DESCREENING = 0x0002;

    // colorFilter/docEnhance の値
    /** 无处理		*/
    public static final int CF_NONE				= 0x0000;
    /** 颜色捨て赤		*/
    public static final int CF_DROPOUT_RED		= 0x0001;
    /** 颜色捨て緑		*/
    public static final int CF_DROPOUT_GREEN	= 0x0002;
    /** 颜色捨て青		*/
    public static final int CF_DROPOUT_BLUE		= 0x0003;
    /** 颜色捨て桃色	*/
    public static final int CF_DROPOUT_PINK		= 0x0004;
    /** 颜色捨て紫色	*/
    public static final int CF_DROPOUT_PURPLE	= 0x0005;
    /** 颜色捨て黄色	*/
    public static final int CF_DROPOUT_YELLOW	= 0x0006;
    /** 颜色捨て橙色	*/
    public static final int CF_DROPOUT_ORANGE	= 0x0007;
    /** 颜色捨て黑		*/
    public static final int CF_DROPOUT_EXPBLACK	= 0x0008;
    /** 强化赤		*/
    public static final int CF_ENHANCE_RED		= 0x0011;
    /** 强化緑		*/
    public static final int CF_ENHANCE_GREEN	= 0x0012;
    /** 强化青		*/
    public static final int CF_ENHANCE_BLUE		= 0x0013;
    /** 强化桃色		*/
    public static final int CF_ENHANCE_PINK		= 0x0014;
    /** 强化紫色		*/
    public static final int CF_ENHANCE_PURPLE	= 0x0015;
    /** 强化黄色		*/
    public static final int CF_ENHANCE_YELLOW	= 0x0016;
    /** 强化橙色		*/
    public static final int CF_ENHANCE_ORANGE	= 0x0017;
    /** 强化黑		*/
    public static final int CF_ENHANCE_EXPBLACK	= 0x0018;

    // ocrCharType の値
    /** 可能识別文字种類全部*/
    public static final int ESL_OCRFONT_ALL			= 0x0000;
    /** 数字(0-9)*/
    public static final int ESL_OCRFONT_NUM			= 0x0001;
    /** 英字大写(A-Z)*/
    public static final int ESL_OCRFONT_ALPHA_CAP	= 0x0002;
    /** 英字小写(a-z)*/
    public static final int ESL_OCRFONT_ALPHA_SML	= 0x0004;
    /** 英字(A-Z,a-z)*/
    public static final int ESL_OCRFONT_ALPHA		= 0x0006;
    /** 識別记号 种類全部 */
    public static final int ESL_OCRFONT_SYMBOL		= 0x0008;

    // fileNameType の値
    /** 文字列指定*/
    public static final int FN_PREFIX		= 0x0;
    /** バ一コ一ド */
    public static final int FN_BARCODE		= 0x1;
    /** OCR*/
    public static final int FN_OCR			= 0x2;

    // fileTimeFormat/assortTimeFormat の値
    /** 无添加*/
    public static final int TF_NONE			= 0x0;
    /** 年月日*/
    public static final int TF_YYYYMMDD		= 0x1;
    /** 月日年*/
    public static final int TF_MMDDYYYY		= 0x2;
    /** 日月年*/
    public static final int TF_DDMMYYYY		= 0x3;
    /** 年月日時分秒 */
    public static final int TF_YYYYMMDD_HHMMSS	= 0x4;
    /** 月日年時分秒 */
    public static final int TF_MMDDYYYY_HHMMSS	= 0x5;
    /** 日月年時分秒 */
    public static final int TF_DDMMYYYY_HHMMSS	= 0x6;

    // fileBCOrientation/assortBCOrientation の値
    /** 两方向*/
    public static final int BCO_BOTH		= 0x0;
    /** 横方向*/
    public static final int BCO_HORIZONTAL	= 0x1;
    /** 縱方向*/
    public static final int BCO_VERTICAL	= 0x2;

    // assortType の値
    /** 无 */
    public static final int AT_NONE			= 0x0;
    /** 页数*/
    public static final int AT_PAGECOUNT	= 0x1;
    /** 空白页*/
    public static final int AT_BLANKPAGE	= 0x2;
    /** バ一コ一ド */
    public static final int AT_BARCODE		= 0x3;
    /** OCR*/
    public static final int AT_OCR			= 0x4;

    // assortBlankPageLevel の値
    /** 低感度*/
    public static final int BPL_LOW        = 0x0;
    /** 中感度*/
    public static final int BPL_MEDIUM     = 0x1;
    /** 高感度*/
    public static final int BPL_HIGH       = 0x2;

    // folderNameType の値
    /** 无 */
    public static final int FON_NONE			= 0x0;
    /** 文字列*/
    public static final int FON_PREFIX			= 0x1;
    /** 日期时间 */
    public static final int FON_TIMESTAMP		= 0x2;
    /** バ一コ一ド +ＯＣＲ*/
    public static final int FON_BARCODE_OCR		= 0x3;

    // byteOrder の値
    /** Windows    */
    public static final int BO_WINDOWS = 0x0;
    /** Macintosh*/
    public static final int BO_MACINTOSH = 0x1;

    // compColorGray の値
    /** 无压缩     */
    public static final int TC_NONE				= 0x0;
    /** LZW*/
    public static final int TC_LZW				= 0x1;
    /** JPEG     */
    public static final int TC_JPEG				= 0x2;
    /** CCITT_G4        */
    public static final int TC_CCITT_G4			= 0x3;

    // pdfType の値
    public static final int PT_NORMAL			= 0x0;
    /**
     * Values for EslParamSavePDF.pdfType.
     */
    public static final int PT_PDF_A			= 0x1;
    public static final int PT_HIGHCOMP		    = 0x2;

    // 返回值
    /** 成功		*/
    public static final int ESL_SUCCESS		= 0x00000000;
    /** 取消		*/
    public static final int ESL_CANCEL		= 0x00000001;
    /** 未定义		*/
    public static final int ESL_ERR_GENERAL							= 0x80000001;
    /** 未初始化	*/
    public static final int ESL_ERR_NOT_INITIALIZED					= 0x80000002;
    /** 指定的文件丢失	*/
    public static final int ESL_ERR_FILE_MISSING					= 0x80000003;
    /** 输入值非法*/
    public static final int ESL_ERR_INVALID_PARAM					= 0x80000004;
    /** 内存不足*/
    public static final int ESL_ERR_LOW_MEMORY						= 0x80000005;
    /** 硬盘容量不足*/
    public static final int ESL_ERR_LOW_DISKSPACE					= 0x80000006;
    /** 写入失败	*/
    public static final int ESL_ERR_WRITE_FAIL						= 0x80000007;
    /** 读取失败	*/
    public static final int ESL_ERR_READ_FAIL						= 0x80000008;
    /** 调用处理错误*/
    public static final int ESL_ERR_INVALID_OPERATION				= 0x80000009;
    /** 无效的License*/
    public static final int ESL_ERR_INVALID_KEY						= 0x80010001;
    /** 设备不支持*/
    public static final int ESL_ERR_NOT_SUPPORTED					= 0x80020001;
    /** 驱动未安装*/
    public static final int ESL_ERR_NO_DRIVER						= 0x80020002;
    /** 设备不可以打开	*/
    public static final int ESL_ERR_OPEN_FAIL						= 0x80020003;
    /** 出现异常		*/
    public static final int ESL_ERR_SCAN_GENERAL					= 0x80030001;

	/**
	 * Copies subString into baseArray from index 0 onward and writes no terminator, so the slot
	 * after the text is zero only if it already was, as in a freshly allocated Java array. A text
	 * exactly as long as the array fills every slot; a longer one throws
	 * ArrayIndexOutOfBoundsException after the earlier characters are written, and a null string
	 * throws NullPointerException. Copying "AB" into a new char[40] leaves 'A', 'B' and then 38
	 * zeros.
	 */
	static void StringCopy(char[] baseArray,String subString){
		int i = 0;
		for(char substr : subString.toCharArray()){
			baseArray[i] = substr;
			i++;
		}
		
	}
    /**
     * The callback uses the stdcall convention through StdCallCallback. Both parameters are
     * declared as the header type, so JNA fills only type and size of extraHdr. To read the remaining
     * fields, build the class whose layout matches dataHdr's type on extraHdr.getPointer().
     */
    interface EslCallback extends StdCallLibrary.StdCallCallback {
    	// CallBack 通知参数，参数 1 是表示特定種類用的 ESL_CB_DATA_HDR*，参数 2 是指定型调用的 ESL_CB_DATA_*构造体*
        boolean invoke(EslCBDataHdr dataHdr, EslCBDataHdr extraHdr);
    }

    /**
     * Connection target for eslOpenScanner: a CT_* code plus two fixed 64-char wide-character
     * buffers, 4 + 128 + 128 = 260 bytes with char as a 2-byte wchar_t.
     */
    public static class ConnectInfo extends Structure {
        public int connectType;

        /**
         * The array length sets the layout, because JNA sizes an array field from the array it
         * holds; replacing it with an array of another length would change the native record.
         */
        public char[] deviceName = new char[64];
        public char[] networkAddress = new char[64];
        /**
         * Leaves connectType at 0, which is CT_DEFAULT, and both buffers all zero.
         */
        ConnectInfo(){}
        /**
         * Runs the same copy loop as StringCopy twice. A devName of "AB" leaves deviceName as 'A',
         * 'B' and 62 zeros; more than 64 characters throws ArrayIndexOutOfBoundsException, and a
         * null argument throws NullPointerException.
         */
        ConnectInfo(int conType,String devName, String netAdd)
        {
        	connectType = conType;
        	
        	int i = 0;
        	for(char substr : devName.toCharArray()){
        		this.deviceName[i] = substr;
    			i++;
        	}
        	
        	// Resetting i makes the second copy start at slot 0 of its own buffer.
        	i = 0;
        	for(char substr : netAdd.toCharArray()) {
        		this.networkAddress[i] = substr;
    			i++;
        	}
        }
        /**
         * JNA lays fields out in exactly this order, which must follow the native member order;
         * every public non-static field has to be listed here, or JNA rejects the structure when
         * it computes the layout.
         */
        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList(
                "connectType",
                "deviceName",
                "networkAddress"
            );
        }

    }

    /**
     * Device-information record passed to eslCtrlParameter, 1044 bytes as traced for
     * ESL_SIZE_EslParamInfoBasic.
     */
    public class EslParamInfoBasic extends Structure {
        public int type; // ESL_PARAM_TYPE;
        public int size;
        /**
         * JNA writes a Structure argument to native memory before a call and reads it back
         * afterwards, so whatever the library stores here appears in this array once
         * eslCtrlParameter returns.
         */
        public char[] serialNumber = new char[256];
        public char[] reserved1 = new char[256];
        public int[] reserved2 = new int[3];
        /**
         * Stamps the type code and byte size; a record built any other way keeps 0 in both until
         * read() fills them.
         */
        EslParamInfoBasic() {
            type = ESL_PARAM_INFO_BASIC;
            size = ESL_SIZE_EslParamInfoBasic;
        }
        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList(
                "type",
                "size",
                "serialNumber",
                "reserved1",
                "reserved2"
            );
        }
    }

    /**
     * The field defaults choose automatic source, image type, page size and no rotation, with 300
     * dpi and threshold 110, so a caller only changes what it needs. Traced: four ints (16) +
     * resolution padded to 4 (20) + docSize and sizeUnit (28) + four NativeLongs (44) + five ints
     * (64) + numScan padded to 4 (68) matches ESL_SIZE_EslParamScanBasic.
     */
    public static class EslParamScanBasic extends Structure {
        public int type; // ESL_PARAM_TYPE;
        public int size;
        /**
         * Private and absent from getFieldOrder, so JNA leaves deviceName and fileType out of the
         * native layout; they live only on the Java side, reached through the accessors and
         * toString.
         */
        private String deviceName = DEVICE_NAME;
        private String fileType = "JPG";
        /**
         * Boxed Integer fields take part in the layout like int, since JNA maps primitive wrapper
         * types to the same native type as the primitive.
         */
        public Integer docSource = SRC_AUTO;
        public Integer imgType = IT_AUTO;
        public short resolution = 300;
        public Integer docSize = DS_AUTO;
        public int sizeUnit;
        public NativeLong sizeUserLeft;
        public NativeLong sizeUserTop;
        public NativeLong sizeUserRight;
        public NativeLong sizeUserBottom;
        public Integer docRotate = DR_NONE;
        public Integer brightness = 0;
        public Integer contrast = 0;
        public Integer threshold = 110;
        public int colorFilter = CF_NONE;
        public short numScan = 0;
        /**
         * The only parameter-record constructor here that is public without also taking a Pointer;
         * it stamps ESL_PARAM_SCAN_BASIC and 68.
         */
        public EslParamScanBasic(){
        	type = ESL_PARAM_SCAN_BASIC;
            size = ESL_SIZE_EslParamScanBasic;
        }
        public String getDeviceName(){
        	return deviceName;
        }
        public String getFileType()         {
        	return fileType;
        }

        public void setDeviceName(String deviceName)
        {
        	this.deviceName = deviceName;
        }
        public void setFileType(String fileType){
        	this.fileType = fileType;
        } 
       
		/**
		 * Also prints the two Java-only fields, so the text shows more than the library receives.
		 */
		@Override
		public String toString() {
			return "EslParamScanBasic|type=" + type + ", size=" + size + ", deviceName='" + deviceName + '\''
					+ ", fileType='" + fileType + '\'' + ", docSource=" + docSource + ", imgType=" + imgType
					+ ", resolution=" + resolution + ", docSize=" + docSize + ", sizeUnit=" + sizeUnit
					+ ", sizeUserLeft=" + sizeUserLeft + ", sizeUserTop=" + sizeUserTop + ", sizeUserRight="
					+ sizeUserRight + ", sizeUserBottom=" + sizeUserBottom + ", docRotate=" + docRotate
					+ ", brightness=" + brightness + ", contrast=" + contrast + ", threshold=" + threshold
					+ ", colorFilter=" + colorFilter + ", numScan=" + numScan + '|';
		}
		/**
		 * Lists the 17 public fields; the private deviceName and fileType must stay out of this
		 * list.
		 */
		@Override
        protected List<String> getFieldOrder() {
            return Arrays.asList(
                "type",
                "size",
                "docSource",
                "imgType",
                "resolution",
                "docSize",
                "sizeUnit",
                "sizeUserLeft",
                "sizeUserTop",
                "sizeUserRight",
                "sizeUserBottom",
                "docRotate",
                "brightness",
                "contrast",
                "threshold",
                "colorFilter",
                "numScan"
            );
        }
    }

    /**
     * Begins with the same 17 fields as EslParamScanBasic in the same order, so the first 68 bytes
     * line up, and then adds six option ints. Every field is a plain int with no default, so an
     * untouched instance holds 0 for docSource, imgType and docSize, which are SRC_FLATBED,
     * IT_COLOR and DS_USER rather than the automatic values EslParamScanBasic starts with.
     */
    class EslParamScanExV1 extends Structure {
        public int type; // ESL_PARAM_TYPE;
        public int size;
        public int docSource;
        public int imgType;
        public short resolution;
        public int docSize;
        public int sizeUnit;
        public NativeLong sizeUserLeft;
        public NativeLong sizeUserTop;
        public NativeLong sizeUserRight;
        public NativeLong sizeUserBottom;
        public int docRotate;
        public int brightness;
        public int contrast;
        public int threshold;
        public int colorFilter;
        public short numScan;
        public int docEnhance;
        public int imgFilter;
        public int optDoubleFeedDetect;
        public int optBlankPageSkip;
        public int optPunchHoleRemove;
        public int skewCorrect;
        /**
         * Package-private, so only code in this package can build one through this constructor.
         */
        EslParamScanExV1() {
            type = ESL_PARAM_SCAN_EX_V1;
            size = ESL_SIZE_EslParamScanExV1;
        }
        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList(
                "type",
                "size",
                "docSource",
                "imgType",
                "resolution",
                "docSize",
                "sizeUnit",
                "sizeUserLeft",
                "sizeUserTop",
                "sizeUserRight",
                "sizeUserBottom",
                "docRotate",
                "brightness",
                "contrast",
                "threshold",
                "colorFilter",
                "numScan",
                "docEnhance",
                "imgFilter",
                "optDoubleFeedDetect",
                "optBlankPageSkip",
                "optPunchHoleRemove",
                "skewCorrect"
            );
        }
    }

    /**
     * /扫描信息保存用构造体  
     */
    class EslParamSaveBasic extends Structure  {
        /**
         * type and size lead every parameter and callback record in this file, in that order.
         */
        public int type;
        public int size;
        public int numPageStart;
        public int numPageEnd;
        public int fileFormat;
        /**
         * Filled with StringCopy or a similar loop; 260 wide chars take 520 bytes of the record.
         */
        public char[] filePath = new char[260];
        public int fileNameType;
        /**
         * Only 40 chars long, so a longer prefix cannot be copied in without an
         * ArrayIndexOutOfBoundsException.
         */
        public char[] fileNamePrefix = new char[40];
        public int fileTimeFormat;
        /**
         * The two shorts share one 4-byte slot, which ends the record at 632.
         */
        public short fileNumCounterDigits;
        public short fileNumStartCount;
        public EslParamSaveBasic(){
        	type = ESL_PARAM_SAVE_BASIC;
            size = ESL_SIZE_EslParamSaveBasic;
        }
        /**
         * Lays this record over existing native memory at p instead of allocating new memory, and
         * read() copies its current contents into the Java fields at once; without that call the
         * fields would keep their Java defaults. The memory stays with whoever allocated p, and
         * type and size come from that memory rather than from the constants.
         */
        public  EslParamSaveBasic(Pointer p) {
            super(p);
            this.read();
        }
        
        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList(
                "type",
                "size",
                "numPageStart",
                "numPageEnd",
                "fileFormat",
                "filePath",
                "fileNameType",
                "fileNamePrefix",
                "fileTimeFormat",
                "fileNumCounterDigits",
                "fileNumStartCount"
            );
        }
    }

    /**
     * /扫描信息扩展保存用构造体
     */
    class EslParamSaveExV1 extends Structure {
        /**
         * Starts with the same eleven fields as EslParamSaveBasic in the same order, so its first
         * 632 bytes match that layout; the file, assort and folder groups follow.
         */
        public int type;
        public int size;
        public int numPageStart;
        public int numPageEnd;
        public int fileFormat;
        public char[] filePath = new char[260];
        public int fileNameType;
        public char[] fileNamePrefix = new char[40];
        public int fileTimeFormat;
        public short fileNumCounterDigits;
        public short fileNumStartCount;
        /**
         * With fileBCOrientation, fileOcrLanguage and fileDetectUnit, these four ints fill bytes
         * 632 to 648.
         */
        public int fileBCType;
        public int fileBCOrientation;
        public int fileOcrLanguage;
        public int fileDetectUnit;
        public NativeLong fileDetectRectLeft;
        public NativeLong fileDetectRectTop;
        public NativeLong fileDetectRectRight;
        public NativeLong fileDetectRectBottom;
        /**
         * The assort block starts at offset 664 after the four fileDetectRect NativeLongs.
         */
        public int assortType;
        public int assortOption;
        public int assortDivPageCount;
        public int assortBlankPageLevel;
        public int assortBCType;
        public int assortBCOrientation;
        public int assortOcrLanguage;
        public int assortDetectUnit;
        public NativeLong assortDetectRectLeft;
        public NativeLong assortDetectRectTop;
        public NativeLong assortDetectRectRight;
        public NativeLong assortDetectRectBottom;
        /**
         * The folder block starts at offset 712, with folderNamePrefix at 716 through 796.
         */
        public int folderNameType;
        public char[]folderNamePrefix = new char[40];
        /**
         * The two shorts pack into one 4-byte slot, which keeps folderNumStartCount at offset 800
         * and the total at 804.
         */
        public short folderTimeFormat;
        public short folderNumCounterDigits;
        public int  folderNumStartCount;
        public EslParamSaveExV1(){
        	type = ESL_PARAM_SAVE_EX_V1;
            size = ESL_SIZE_EslParamSaveExV1;
        }
        /**
         * Same pattern as the Pointer constructor of EslParamSaveBasic: map onto p, then read() at
         * once.
         */
        public  EslParamSaveExV1(Pointer p) {
            super(p);
            this.read();
        }
        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList(
                "type",
                "size",
                "numPageStart",
                "numPageEnd",
                "fileFormat",
                "filePath",
                "fileNameType",
                "fileNamePrefix",
                "fileTimeFormat",
                "fileNumCounterDigits",
                "fileNumStartCount",
                "fileBCType",
                "fileBCOrientation",
                "fileOcrLanguage",
                "fileDetectUnit",
                "fileDetectRectLeft",
                "fileDetectRectTop",
                "fileDetectRectRight",
                "fileDetectRectBottom",
                "assortType",
                "assortOption",
                "assortDivPageCount",
                "assortBlankPageLevel",
                "assortBCType",
                "assortBCOrientation",
                "assortOcrLanguage",
                "assortDetectUnit",
                "assortDetectRectLeft",
                "assortDetectRectTop",
                "assortDetectRectRight",
                "assortDetectRectBottom",
                "folderNameType",
                "folderNamePrefix",
                "folderTimeFormat",
                "folderNumCounterDigits",
                "folderNumStartCount"
            );
        }
    }

    /**
     * /JPEG保存构造体 
     */
    class EslParamSaveJPEG extends Structure  {
        /**
         * JPEG settings; imgQuality sits at offset 8 and is padded to 4 bytes before
         * encProgressive.
         */
        public int type;
        public int size;
        public short imgQuality;
        /**
         * JNA stores a Java boolean as a 4-byte int by default, 1 for true and 0 for false.
         */
        public boolean encProgressive;
        public EslParamSaveJPEG(){
        	type = ESL_PARAM_SAVE_JPEG;
            size = ESL_SIZE_EslParamSaveJPEG;
        }
       
        /**
         * Maps onto native memory at p and reads it straight away, so type and size reflect that
         * memory.
         */
        public EslParamSaveJPEG(Pointer p){
        	super(p);
        	this.read();
        }
        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList(
                "type",
                "size",
                "imgQuality",
                "encProgressive"
            );
        }
    }

    /**
     * TIFF settings: a BO_* byte order, TC_* codes for color or gray and for monochrome
     * compression, and a quality short ending at offset 22, padded to 24.
     */
    class EslParamSaveTIFF extends Structure 
    {
        public int type;
        public int size;
        public int byteOrder;
        public int compColorGray;
        public int compMono;
        public short imgQuality;
        public EslParamSaveTIFF(){
        	type = ESL_PARAM_SAVE_TIFF;
            size = ESL_SIZE_EslParamSaveTIFF;
        }
        public EslParamSaveTIFF(Pointer p){
        	super(p);
        	this.read();
        }
        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList(
                "type",
                "size",
                "byteOrder",
                "compColorGray",
                "compMono",
                "imgQuality"
            );
        }
    }
    
    /**
     * PDF settings: a PT_* pdfType, the 4-byte boolean addOcrText and an OL_* ocrLanguage.
     */
    class EslParamSavePDF extends Structure
    {
    	public int type;
    	public int size;
    	public int pdfType;
    	public boolean addOcrText;
    	public int ocrLanguage;
    	public EslParamSavePDF(){
    		type = ESL_PARAM_SAVE_PDF;
            size = ESL_SIZE_EslParamSavePDF;
    	}
    	/**
    	 * Maps onto native memory at p and reads it at once.
    	 */
    	public EslParamSavePDF(Pointer p){
    		super(p);
        	this.read();
    	}
        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList(
                "type",
                "size",
                "pdfType",
                "addOcrText",
                "ocrLanguage"
            );
        }
    }
    
    /**
     * Barcode read settings; symbolType holds ESL_SYMBOL_* values, and since each is its own bit,
     * 0x0020 | 0x0010 = 0x0030 carries the QR and Code128 values in one int.
     */
    class EslParamOBRBasic extends Structure  {
        public int type;
        public int size;
        public int numPageStart;
        public int numPageEnd;
        public int numDecode;
        public int symbolType;
        public int orientation;
        public int detectUnit;
        /**
         * Each of the four NativeLong bounds is 4 bytes under JNA on Windows, which gives 48 bytes
         * in all.
         */
        public NativeLong detectRectLeft;
        public NativeLong detectRectTop;
        public NativeLong detectRectRight;
        public NativeLong detectRectBottom;
        public EslParamOBRBasic(){
        	type = ESL_PARAM_OBR_BASIC;
            size = ESL_SIZE_EslParamOBRBasic;
        }
        /**
         * Maps onto native memory at peo and reads it at once.
         */
        public EslParamOBRBasic(Pointer peo){
        	super(peo);
        	this.read();
        }
        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList(
                "type",
                "size",
                "numPageStart",
                "numPageEnd",
                "numDecode",
                "symbolType",
                "orientation",
                "detectUnit",
                "detectRectLeft",
                "detectRectTop",
                "detectRectRight",
                "detectRectBottom"
            );
        }
    }

    /**
     * OCR settings; ocrLanguage takes an OL_* value, from OL_NONE (0x00) through OL_UK (0x1C).
     */
    class EslParamOCRBasic extends Structure {
        public int type;
        public int size;
        public int numPageStart;
        public int numPageEnd;
        public int ocrLanguage;
        public int detectUnit;
        public NativeLong detectRectLeft;
        public NativeLong detectRectTop;
        public NativeLong detectRectRight;
        public NativeLong detectRectBottom;
        public EslParamOCRBasic(){
        	type = ESL_PARAM_OCR_BASIC;
            size = ESL_SIZE_EslParamOCRBasic;
        }
        /**
         * Maps onto native memory at po and reads it at once.
         */
        public EslParamOCRBasic(Pointer po){
        	super(po);
        	this.read();
        }
        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList(
                "type",
                "size",
                "numPageStart",
                "numPageEnd",
                "ocrLanguage",
                "detectUnit",
                "detectRectLeft",
                "detectRectTop",
                "detectRectRight",
                "detectRectBottom"
            );
        }
    }

    /**
     * Repeats the ten EslParamOCRBasic fields in the same order, then adds ocrCharType at offset
     * 40.
     */
    class EslParamOCRExV1 extends Structure  {
        public int type;
        public int size;
        public int numPageStart;
        public int numPageEnd;
        public int ocrLanguage;
        public int detectUnit;
        public NativeLong detectRectLeft;
        public NativeLong detectRectTop;
        public NativeLong detectRectRight;
        public NativeLong detectRectBottom;
        /**
         * Takes ESL_OCRFONT_* values; ESL_OCRFONT_ALPHA 0x0006 is ESL_OCRFONT_ALPHA_CAP 0x0002 |
         * ESL_OCRFONT_ALPHA_SML 0x0004, and ESL_OCRFONT_ALL is 0.
         */
        public int ocrCharType;
        public EslParamOCRExV1(){
        	type = ESL_PARAM_OCR_EX_V1;
            size = ESL_SIZE_EslParamOCRExV1;
        }
        public EslParamOCRExV1(Pointer po){
        	super(po);
        	this.read();
        }
        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList(
                "type",
                "size",
                "numPageStart",
                "numPageEnd",
                "ocrLanguage",
                "detectUnit",
                "detectRectLeft",
                "detectRectTop",
                "detectRectRight",
                "detectRectBottom",
                "ocrCharType"
            );
        }
    }

    /**
     * CallBack の种类
     */
    class EslCBDataHdr extends Structure  {
        /**
         * type holds a CBDT_* code. The analysis codes CBDT_DATA_OBR 0x00010001 and CBDT_DATA_OCR
         * 0x00010002 have bit 16 set, while the scan-status and image codes fit in the low 16
         * bits, so (type & 0x00010000) != 0 separates analysis results from the rest.
         */
        public int type;
        public int size;
        /**
         * Allocates its own 8 bytes of native memory.
         */
        public EslCBDataHdr() {
            super();
        }
        /**
         * Maps only the first 8 bytes at p, whatever the full record there holds.
         */
        public EslCBDataHdr(Pointer p) {
            super(p);
            this.read();
        }
        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList("type", "size");
        }  
    }
    /**
     * Scan progress record; status is compared against STATUS_SCAN_UPDATE_PROGRESS (1) and
     * STATUS_SCAN_PAGE_END (2).
     */
    class EslCBDataScanStatus extends Structure {
        public int type;
        public int size;
        public int status;
        public int count;
        public int progress;
        public EslCBDataScanStatus() {
            super();
        }
        /**
         * Built over the pointer of a callback's second argument, read() pulls all five ints, 20
         * bytes.
         */
        public EslCBDataScanStatus(Pointer p) {
            super(p);
            this.read();
        }
        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList("type", "size", "status", "count", "progress");
        }
    }
    
    /**
     * Saved-file record: three ints (12) + a 260-char filename (520) = 532 bytes.
     */
    class EslCBDImageFile extends Structure {
        public int type;
        public int size;
        public int status;
        /**
         * new String(filename) keeps the trailing zero chars, so cut the text at the first 0
         * before using it as a path.
         */
        public char[] filename = new char[260];
        
        public EslCBDImageFile() {
            super();
        }
        /**
         * Maps onto native memory at p and reads it at once.
         */
        public EslCBDImageFile(Pointer p) {
            super(p);
            this.read();
        }
        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList("type", "size", "status", "filename");
        }

    }
    // 内存取得结构体
    class EslCBDataImageMemory extends Structure {
    	/**
    	 * In-memory image record: four ints (16) + two NativeLongs (8) + img_resolution (4) + two
    	 * shorts (4) + img_data_size (4) + img_handle (4) = 40 bytes under JNA on Windows.
    	 */
    	public int type;
        public int size;
        public int status;
        public int count;
        public NativeLong img_width;
        public NativeLong img_height;
        public int img_resolution;// if succeed, unit is dpi
        public short img_channel_per_pixel; // 1,3,4
        public short img_bits_per_channel; // 1,8
        public int img_data_size;
        public int img_handle;
        public EslCBDataImageMemory() {
            super();
        }
        /**
         * Maps onto native memory at p and reads it at once, so the values are a copy taken at
         * that moment.
         */
        public EslCBDataImageMemory(Pointer p) {
            super(p);
            this.read();
        }
        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList("type","size", "status", "count","img_width","img_height","img_resolution","img_channel_per_pixel","img_bits_per_channel","img_data_size","img_handle");
        }
    }
    
    /**
     * Barcode result record; index and count sit after status, and the four leading ints take 16
     * bytes before index.
     */
    class EslCBDataOBRData extends Structure {
    	public int type;
        public int size;
        public int status;
        public int count;
		public int index;
		public int symbolType;
		public NativeLong dataLength;//int
		/**
		 * A pointer in the native record: when read() runs, JNA follows it and copies the wide
		 * string into a WString, so the text must still be valid then; a null pointer gives a null
		 * field.
		 */
		public WString dataString;//wstring
		public NativeLong orientation;//int
		public EslCBDataOBRData(){
			super();
		}
		/**
		 * Reading here also copies dataString, as described on that field.
		 */
		public EslCBDataOBRData(Pointer p){
			super(p);
			this.read();
		}
		@Override
        protected List<String> getFieldOrder() {
            return Arrays.asList("type", "size", "status", "count", "index", "symbolType","dataLength","dataString","orientation");
        }

    }
    
    /**
     * OCR result record, laid out like the first four fields of EslCBDataOBRData followed by a
     * length and a string pointer.
     */
    class EslCBDataOCRData extends Structure {
    	public int type ;
    	public int size ;
    	public int status ;
    	public int count ;
    	public NativeLong dataLength;//int
    	/**
    	 * Copied from the pointed-to wide string when read() runs, the same way as in
    	 * EslCBDataOBRData.
    	 */
    	public WString dataString;//wstring
    	public EslCBDataOCRData(){
    		super();
    	}
    	/**
    	 * Maps onto native memory at p and reads it at once, including the string copy.
    	 */
    	public EslCBDataOCRData(Pointer p){
    		super(p);
    		this.read();
    	}
		@Override
        protected List<String> getFieldOrder() {
            return Arrays.asList("type", "size", "status", "count", "dataLength", "dataString");
        }
    }

    /**
     * Set when the interface is initialized, which the first read of INSTANCE or call to
     * StringCopy triggers; reading the compile-time constants does not. If the library at this
     * absolute path cannot be loaded, that initialization fails with an error and later uses of
     * INSTANCE fail too.
     */
    static EScanLibrary INSTANCE = Native.loadLibrary(
        "C:\\Program Files\\EPSON\\ScanSDK_V10\\Bin\\ESCANLIB",
        EScanLibrary.class
    );

    /**
     * 初始化
     * @param handle 初始化ハンドル (ESL_HANDLE) 
     * @param option 授权相关信息 (const char*) 
     * @param context 扩展数据 (LPVOID) 
     * @return 返回值
     */
    public boolean eslInit(IntByReference handle, String option, IntByReference context);

    /**
     * handle is the int that eslInit wrote into its IntByReference. Each call returns a boolean
     * and writes a code into pStatus; the error codes start at 0x80000001, which as a Java int is
     * -2147483647, so every ESL_ERR_* value is negative while ESL_SUCCESS is 0 and ESL_CANCEL is
     * 1.
     */
    public boolean eslFree(int handle, IntByReference pStatus);

    /**
     * conInfo goes by reference; JNA writes its fields to native memory just before the call.
     */
    public boolean eslOpenScanner(int handle, ConnectInfo conInfo, IntByReference pStatus);

    /**
     * JNA binds every overload to the same exported name and passes the structure's address. The
     * leading type and size are the values the no-arg constructor stamped, or what read() loaded
     * for a record built from a Pointer.
     */
    public boolean eslCtrlParameter(int handle, int enableParamType, EslParamInfoBasic pEslParamInfoBasic, IntByReference pStatus);

    /**
     * The private deviceName and fileType of this record never reach the library, since they are
     * outside its layout.
     */
    public boolean eslCtrlParameter(int handle, int enableParamType, EslParamScanBasic pEslParamScanBasic, IntByReference pStatus);

    /**
     * Unset fields go out as 0, so the source, image type and size are SRC_FLATBED, IT_COLOR and
     * DS_USER unless the caller changes them.
     */
    public boolean eslCtrlParameter(int handle, int enableParamType,EslParamScanExV1 pEslParamScanExV1, IntByReference pStatus);

    /**
     * filePath and fileNamePrefix go out as the full 260- and 40-char buffers, zeros included.
     */
    public boolean eslCtrlParameter(int handle, int enableParamType,EslParamSaveBasic pEslParamSaveBasic, IntByReference pStatus);
    
    public boolean eslCtrlParameter(int handle, int enableParamType,EslParamSaveExV1 pEslParamSaveExV1, IntByReference pStatus);

    /**
     * encProgressive crosses as a 4-byte int, 1 or 0.
     */
    public boolean eslCtrlParameter(int handle,int enableParamType, EslParamSaveJPEG pEslParamSaveJPEG, IntByReference pStatus);
    
    public boolean eslCtrlParameter(int handle, int enableParamType,EslParamSaveTIFF pEslParamSaveTIFF, IntByReference pStatus);
    
    public boolean eslCtrlParameter(int handle,int enableParamType, EslParamSavePDF pEslParamSavePDF, IntByReference pStatus);
    
    public boolean eslCtrlParameter(int handle,int enableParamType, EslParamOCRBasic pEslParamOCRBasic, IntByReference pStatus);
    
    /**
     * symbolType goes out as the ORed ESL_SYMBOL_* bits set by the caller.
     */
    public boolean eslCtrlParameter(int handle,int enableParamType, EslParamOBRBasic pEslParamOBRBasic, IntByReference pStatus);
    
    public boolean eslCtrlParameter(int handle, int enableParamType,EslParamOCRExV1 pEslParamOCRExV1, IntByReference pStatus);

    /**
     * execType is an ET_* value, from ET_SCAN_AND_SAVE (0x0) to ET_GET_OCR_DATA (0x5). The
     * callback object has to stay strongly reachable for as long as native code may call it,
     * because JNA frees the native stub of a collected callback. In invoke, the type codes line up
     * by name with records: CBDT_STATUS_SCAN with EslCBDataScanStatus, CBDT_IMAGE_FILE with
     * EslCBDImageFile, CBDT_IMAGE_MEMORY with EslCBDataImageMemory, CBDT_DATA_OBR with
     * EslCBDataOBRData and CBDT_DATA_OCR with EslCBDataOCRData.
     */
    public boolean eslExecute(int handle,int execType,EslCallback pEslCallback, int innFileFormat, IntByReference pStatus);

    /**
     * Takes the same int handle as the other calls and reports through pStatus in the same way.
     */
    public boolean eslCloseScanner(int handle,IntByReference pStatus);
}
