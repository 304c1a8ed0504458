package ir.eldeza.atma.main.shops.shop_products
