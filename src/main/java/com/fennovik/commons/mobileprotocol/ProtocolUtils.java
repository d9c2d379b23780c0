/*
 * Maps market ids to two other market codings, a quote server value and the MARKET_TYPE_
 * constants, with a partial inverse for the latter and a bit test on a type word.
 */
package com.fennovik.commons.mobileprotocol;

public class ProtocolUtils {
    public static final int MARKET_TYPE_A   = 0;
    public static final int MARKET_TYPE_HK  = 1;
    public static final int MARKET_TYPE_QH  = 2;
    public static final int MARKET_TYPE_GZ  = 4;
    public static final int MARKET_TYPE_GGT = 5;

    /** 根据市场代码获得行情服务器的市场标识 */
    public static final int getQuoteServerTypeAsMarketId(final int marketId) {
        // Ids 17, 18, 20, 24 and 31 share 32, id 32 maps to 64 and id 33 to 6000, and every other
        // id falls back to 4.
        switch(marketId) {
        case 17:
        case 18:
        case 20:
        case 24:
        case 31:
            return 32;
        case 32:
            return 64;
        case 33:
            return 6000;

        default:
            return 4;
        }
    }

    /** 根据市场代码获得hq市场标识, 0有沪市的沪股通。1香港。2期货。 4广期所 */
    public static final int getMarketType(final int marketId) {
        // Id 4 is matched before the default, so it is the only id mapped to MARKET_TYPE_GZ.
        switch(marketId) {
        case 4:
            return MARKET_TYPE_GZ;
        case 17:
        case 18:
        case 20:
        case 24:
        case 31:
            return MARKET_TYPE_QH;
        case 32:
            return MARKET_TYPE_HK;
        case 33:
            return MARKET_TYPE_GGT;
        default:
            return MARKET_TYPE_A;
        }
    }

    /** 根据hq市场标识获得市场代码 */
    public static final short getMarketId(final int marketType) {
        // The inverse is partial: getMarketType(20) gives MARKET_TYPE_QH, which maps back to 31,
        // not 20. MARKET_TYPE_GGT or any unlisted type keeps the starting value 3.
        int marketId = 3;
        switch (marketType) {
        case MARKET_TYPE_A:
            marketId = 3;
            break;
        case MARKET_TYPE_HK:
            marketId = 32;
            break;
        case MARKET_TYPE_QH:
            marketId = 31;
            break;
        case MARKET_TYPE_GZ:
            marketId = 4;
            break;
        }
        return (short)marketId;
    }

    /**
     * True when bit 0x10 or bit 0x40 is set. For example, 0x50 and 0x10 give true, and 0x20 gives
     * false.
     */
    public static final boolean isStockIndex(final short wType) {
        return 0x10 == (wType & 0x10) ||
               0x40 == (wType & 0x40);
    }
}
