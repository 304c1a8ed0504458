/*
 * Holds one page of a paged server reply as parsed by Gson: its items, its position and the links
 * to the pages around it.
 */
package ir.eldeza.atma.utils.pagination

import com.google.gson.annotations.SerializedName

class PagedEntity<T>(
    data: List<T>?,
    @field:SerializedName("path") val path: String,
    @field:SerializedName("first_page_url") val firstPageUrl: String,
    @field:SerializedName("next_page_url") val nextPageUrl: String?,
    @field:SerializedName("prev_page_url") val prevPageUrl: String?,
    @field:SerializedName("current_page") val currentPage: Int,
    @field:SerializedName("from") val from: Int,
    @field:SerializedName("to") val to: Int,
    @field:SerializedName("per_page") val itemsPerPage: Int
) {
    val data: List<T>? = data
    /**
     * A null, empty or whitespace-only next_page_url marks the last page.
     */
    fun haveNextPage(): Boolean = nextPageUrl != null && nextPageUrl.isNotBlank()

    /**
     * With current_page 3 and a non-blank next link this gives 4; otherwise it gives -1, which
     * PaginationHelper reads as no more pages.
     */
    val nextPage: Int
        get() = if (haveNextPage()) currentPage + 1 else -1
}
