package com.cysario.appcea.domian.model;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Classe model utilizada para exibir o nome das opções
 * de ordenação de produtos
 *
 * Atributos:
 *      name: Nome a ser exibido
 *      value: Valor que identifica
 *          a ordenação a ser utilizada
 *
 */
public class OrderViewModel implements Serializable {
    private String name;
    private String value;
    private boolean checked;

    /**
     * Leaves name and value null and checked false.
     */
    public OrderViewModel() {
    }

    /**
     * Funcao que gera a lista de opções de ordenação
     * a partir dos ProductSortData recebidos
     * @param productSortDataList: recebera uma lista de
     * ProductSortData, que estarao armazenados dentro de
     * uma lista do OrderViewModel.
     *
     * @return uma lista de OrderViewModel.
     */
    public static List<OrderViewModel> generateList(List<ProductSortData> productSortDataList) {
        // A null list throws NullPointerException in the loop. An empty list yields an empty
        // result. The input order is kept and every entry starts unchecked.
        List<OrderViewModel> orderViewModelList = new ArrayList<OrderViewModel>();
        for (ProductSortData productSortData : productSortDataList) {
            orderViewModelList.add(new OrderViewModel(productSortData.getLabel(), productSortData.getValue(), false));
        }
        return orderViewModelList;
    }

    /**
     * Only Boolean.TRUE adds the "recommended" option, placed first. So the list has 9 entries
     * when true and 8 when null or false.
     */
    public static List<OrderViewModel> generateMockList(@Nullable Boolean isConsignadoVisible) {
        List<OrderViewModel> orderViewModelList = new ArrayList<OrderViewModel>();
        if (isConsignadoVisible != null && isConsignadoVisible) {
            orderViewModelList.add(new OrderViewModel("RECOMENDADOS", "recommended", false));
        }
        orderViewModelList.add(new OrderViewModel("RELEVÂNCIA", "relevancy", false));
        orderViewModelList.add(new OrderViewModel("MENOR PREÇO", "priceAsc", false));
        orderViewModelList.add(new OrderViewModel("MAIOR PREÇO", "priceDesc", false));
        orderViewModelList.add(new OrderViewModel("ORDEM ALFABÉTICA A-Z", "nameAsc", false));
        orderViewModelList.add(new OrderViewModel("ORDEM ALFABÉTICA Z-A", "nameDesc", false));
        orderViewModelList.add(new OrderViewModel("MAIS VENDIDOS", "topSale", false));
        orderViewModelList.add(new OrderViewModel("NOVIDADES", "news", false));
        orderViewModelList.add(new OrderViewModel("MELHOR DESCONTO", "discount", false));
        return orderViewModelList;
    }

    /**
     * checked is unboxed into a boolean field. Passing null throws NullPointerException.
     */
    public OrderViewModel(String name, String value, Boolean checked) {
        this.name = name;
        this.value = value;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
