/*
 * Score reply whose payload is a list of ScoreModel that may be null.
 */
package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.main.scores.ScoreModel
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

class ScoreResponseModel(status: String, message: String, entity: List<ScoreModel>?)
    : DefaultServerResponseModel<List<ScoreModel>>(status, message, entity)
