package com.allato.rci.rciinvestidor.ui.logged.easy_car.administration.faq

/**
 * The administration's FAQ is the Easy Car FAQ: one view model, which loads the questions from the
 * server.
 */
typealias EasyCarFaqViewModel = com.allato.rci.rciinvestidor.ui.logged.easy_car.faq.EasyCarFaqViewModel
