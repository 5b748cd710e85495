package app.core

class ListRepositoryReader(private val repository: OpenAccountRepository) {
    fun getTasks(): ArrayList<String> {
        // Returns repository.phoneList as given; nothing is copied or filtered here.
        return repository.phoneList
    }
}
