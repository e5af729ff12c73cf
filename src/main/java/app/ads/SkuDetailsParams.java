/*
 * Describes a SKU details query: the SKU type and the ids to look up, produced by the nested
 * Builder, which requires both.
 */
package app.ads;

import java.util.List;

public class SkuDetailsParams {

    /* Строка, тип SKU. */
    public String skuType;
    /* Список идентификаторов SKU. */
    public List<String> skuList;

    public static class Builder {
        public String      skuType;
        public List<String> skuList;

        /**
         * skuType is checked first, so with both fields null the type message is thrown; an empty
         * list passes.
         */
        public SkuDetailsParams build() {
            if (skuType == null) {
                throw new IllegalArgumentException("SKU type must be set");
            } else if (skuList == null) {
                throw new IllegalArgumentException("SKU list or SkuWithOffer list must be set");
            } else {
                final SkuDetailsParams result = new SkuDetailsParams();
                result.skuType = this.skuType;
                result.skuList = this.skuList;
                return result;
            }

        }

    }

}
