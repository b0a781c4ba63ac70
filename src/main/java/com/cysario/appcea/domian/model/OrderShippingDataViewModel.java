/*
 * Groups an order's delivery address, its per-seller delivery list and its logistics data into one
 * serializable object with plain getters and setters.
 */
package com.cysario.appcea.domian.model;

import java.io.Serializable;
import java.util.List;

public class OrderShippingDataViewModel implements Serializable {
    private AddressViewModel address;
    private List<ShippingDeliveryBySellerViewModel> deliveryBySeller;
    private LogisticsInfoViewModel logisticsInfo;

    /**
     * The accessors are named addressViewModel while the field is address, so a mapper working on
     * fields uses the key address and one working on bean accessors uses addressViewModel.
     */
    public AddressViewModel getAddressViewModel() {
        return address;
    }

    public void setAddressViewModel(AddressViewModel address) {
        this.address = address;
    }

    public List<ShippingDeliveryBySellerViewModel> getDeliveryBySeller() {
        return deliveryBySeller;
    }

    public void setDeliveryBySeller(List<ShippingDeliveryBySellerViewModel> deliveryBySeller) {
        this.deliveryBySeller = deliveryBySeller;
    }

    public LogisticsInfoViewModel getLogisticsInfo() {
        return logisticsInfo;
    }

    public void setLogisticsInfo(LogisticsInfoViewModel logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }
}
