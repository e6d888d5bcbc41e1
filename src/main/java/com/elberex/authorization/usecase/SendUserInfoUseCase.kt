/*
 * Sends the user's verification form entries through the auth service and returns any per-field
 * error messages. Entries of the groups type go into a category-id to selected-id map; other
 * entries with a type go into a type-to-input map; entries without a type are skipped. The
 * server's error log becomes the result map, or an empty map when there is none.
 */
package com.elberex.authorization.usecase

import com.elberex.authorization.data.models.VerificationModel
import com.elberex.authorization.services.AuthRetrofitInteractorService
import com.elberex.common_utils.usecase.UseCase
import com.elberex.core.data.api.ProfileBean

class SendUserInfoUseCase(
    private val authInteractorService: AuthRetrofitInteractorService
) : UseCase<SendUserInfoUseCase.Arguments, SendUserInfoUseCase.Result>() {
    class Result(val errors: Map<String, String>)
    class Arguments(val data: List<VerificationModel>)

    override suspend fun execute(args: Arguments): Result {

        /**
         * LinkedHashMap keeps list order, and a repeated type overwrites its earlier input, so the
         * last entry wins.
         */
        val data = LinkedHashMap<String, String>()
        val groups = LinkedHashMap<String, Int>()

        args.data.forEach { item ->
            if (item.type.isNotEmpty())
                when (item.type) {
                    ProfileBean.FIELD_GROUPS -> {
                        if (item.categoryId != null && item.dropDownSelectedId != null) {
                            // Example: categoryId 7 with dropDownSelectedId 3 gives groups["7"] =
                            // 3; an entry missing either value is dropped.
                            groups[item.categoryId.toString()] = item.dropDownSelectedId
                        }
                    }
                    else -> data[item.type] = item.input
                }
        }

        return authInteractorService.verifyUserInfo(
            data,
            groups
        ).let { bean ->
            bean.error?.log?.mapValues { it.value as String }?.let {
                Result(it)
            } ?: Result(mapOf())
        }
    }
}
